/*
 * The answer to deleting an admission inquiry (deleteadmissioninquiry): statusCode 1 when deleted.
 */
package com.bravonia.madhavvidhyasankul.response.inquiry;

public class DeleteAdmissionInquiryResponse {
    public int statusCode;
    public String message;
}
