/*
 * Public class with no fields or behavior beyond an empty no-argument constructor.
 */
package com.ralrivel;

public class DataBindingInfo {
  public DataBindingInfo () {
  }
}
