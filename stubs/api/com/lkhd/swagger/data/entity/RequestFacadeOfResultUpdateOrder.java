// Stands in for the backend's generated API client (request/result envelope).
package com.lkhd.swagger.data.entity;

public class RequestFacadeOfResultUpdateOrder extends RequestFacade<ResultUpdateOrder> {
}
