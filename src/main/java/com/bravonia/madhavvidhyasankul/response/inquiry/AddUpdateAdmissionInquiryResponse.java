/*
 * The answer to saving an admission inquiry (addupdateadmissioninquiry): statusCode 1 when saved.
 */
package com.bravonia.madhavvidhyasankul.response.inquiry;

public class AddUpdateAdmissionInquiryResponse {
    public int statusCode;
    public String message;
}
