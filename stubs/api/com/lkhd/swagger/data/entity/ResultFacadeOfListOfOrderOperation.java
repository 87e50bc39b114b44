// Stands in for the backend's generated API client (request/result envelope).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class ResultFacadeOfListOfOrderOperation extends ResultFacade<List<OrderOperation>> {
}
