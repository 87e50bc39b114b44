// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class AppUserAddress {
}
