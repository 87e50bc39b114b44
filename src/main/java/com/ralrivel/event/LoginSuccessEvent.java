/*
 * Carries no data; an instance signals only through its type.
 */
package com.ralrivel.event;

public class LoginSuccessEvent {
}
