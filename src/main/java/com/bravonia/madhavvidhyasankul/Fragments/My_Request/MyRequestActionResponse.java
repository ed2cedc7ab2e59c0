/*
 * The answer to saving or deleting an approval request: statusCode 1 when done.
 */
package com.bravonia.madhavvidhyasankul.Fragments.My_Request;

public class MyRequestActionResponse {
    public int statusCode;
    public String message;
}
