/*
 * Holds one user's profile as a flat set of string fields plus a current-user flag, with plain
 * getters, setters and a readable toString. Fields marked @Expose are the only ones Gson reads and
 * writes when its builder is set to exclude fields without that annotation. UserId and
 * IsCurrentUser carry no @Expose, so in that mode they are never filled from JSON and must be set
 * in code. The class extends DBFlow's BaseModel and so inherits that base class's persistence
 * methods. Nothing here validates or converts values: ids, roll numbers, dates and pin codes all
 * stay as strings exactly as received or set.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Every field starts as null (or false for the flag), and no method checks or normalises input, so
 * callers must handle null for any value the source left out.
 */
public class UserProfileResponse_Table extends BaseModel {

    /**
     * Gson by default uses the field name as the JSON key, so these capitalised names are the
     * expected keys unless the Gson instance applies a naming policy.
     */
    @Expose
    private String OrgTitle;
    @Expose
    private String ParentEmail;
    @Expose
    private String DepartmentId;
    @Expose
    private String ClassId;
    @Expose
    private String DivisionId;
    @Expose
    private String RollNo;
    @Expose
    private String Code;
    @Expose
    private String ClassDiv;
    @Expose
    private String ParentContactNo;
    /**
     * Kept as raw text, so any date parsing or formatting is left to callers.
     */
    @Expose
    private String DateOfBirth;
    @Expose
    private String StudentPhoto;
    @Expose
    private String BloodGroup;
    @Expose
    private String Image;
    @Expose
    private String Gender;
    @Expose
    private String FirstName;
    @Expose
    private String BatchName;
    @Expose
    private String City;
    @Expose
    private String State;
    @Expose
    private String Country;
    @Expose
    private String PinCode;
    /**
     * Id and display-name pairs such as StandardGroupId and StandardGroupName, StreamId and
     * Stream, or MediumId and Medium are stored independently, and setting one never updates its
     * partner.
     */
    @Expose
    private String StandardGroupId;
    @Expose
    private String StandardGroupName;
    @Expose
    private String Stream;
    @Expose
    private String StreamId;
    @Expose
    private String AffiliationId;
    @Expose
    private String AffiliationName;
    @Expose
    private String Medium;
    @Expose
    private String MediumId;
    @Expose
    private String PresentAddress;

    /**
     * These accessors read and write the SUId field declared just below them, which is exposed to
     * Gson like the fields above.
     */
    public String getSUId() {
        return SUId;
    }

    public void setSUId(String SUId) {
        this.SUId = SUId;
    }

    @Expose
    private String SUId;

    public boolean isCurrentUser() {
        return IsCurrentUser;
    }

    public void setCurrentUser(boolean currentUser) {
        IsCurrentUser = currentUser;
    }

    private boolean IsCurrentUser;

    public String getOrgTitle() {
        return OrgTitle;
    }

    public void setOrgTitle(String orgTitle) {
        OrgTitle = orgTitle;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getDivisionId() {
        return DivisionId;
    }

    public void setDivisionId(String divisionId) {
        DivisionId = divisionId;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    /**
     * UserId is not exposed, so with exposure filtering on this returns null unless setUserId was
     * called first.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    private String UserId;


    /**
     * Leaves every string null and the flag false, giving Gson and DBFlow a no-argument way to
     * create an instance before filling its fields.
     */
    public UserProfileResponse_Table() {
    }


    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getPresentAddress() {
        return PresentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        PresentAddress = presentAddress;
    }

    public String getParentEmail() {
        return ParentEmail;
    }

    public void setParentEmail(String parentEmail) {
        ParentEmail = parentEmail;
    }


    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getClassDiv() {
        return ClassDiv;
    }

    public void setClassDiv(String classDiv) {
        ClassDiv = classDiv;
    }

    public String getParentContactNo() {
        return ParentContactNo;
    }

    public void setParentContactNo(String parentContactNo) {
        ParentContactNo = parentContactNo;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getStudentPhoto() {
        return StudentPhoto;
    }

    public void setStudentPhoto(String studentPhoto) {
        StudentPhoto = studentPhoto;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        BloodGroup = bloodGroup;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public String getStandardGroupId() {
        return StandardGroupId;
    }

    public void setStandardGroupId(String standardGroupId) {
        StandardGroupId = standardGroupId;
    }

    public String getStandardGroupName() {
        return StandardGroupName;
    }

    public void setStandardGroupName(String standardGroupName) {
        StandardGroupName = standardGroupName;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getStreamId() {
        return StreamId;
    }

    public void setStreamId(String streamId) {
        StreamId = streamId;
    }

    public String getAffiliationId() {
        return AffiliationId;
    }

    public void setAffiliationId(String affiliationId) {
        AffiliationId = affiliationId;
    }

    public String getAffiliationName() {
        return AffiliationName;
    }

    public void setAffiliationName(String affiliationName) {
        AffiliationName = affiliationName;
    }

    public String getMedium() {
        return Medium;
    }

    public void setMedium(String medium) {
        Medium = medium;
    }

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }

    /**
     * Fields are printed in a fixed order that differs from their declaration order, SUId is left
     * out, and the pin code is labelled Pincode rather than PinCode.
     */
    @Override
    public String toString() {
        // Unset strings come out as the text null inside the quotes, since string concatenation
        // turns null into "null"; for example, with only FirstName set to "A" the output contains
        // FirstName='A', IsCurrentUser=false and UserId='null'.
        return "UserProfileResponse_Table{" +
                "PresentAddress='" + PresentAddress + '\'' +
                ", OrgTitle='" + OrgTitle + '\'' +
                ", ParentEmail='" + ParentEmail + '\'' +
                ", DepartmentId='" + DepartmentId + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", DivisionId='" + DivisionId + '\'' +
                ", RollNo='" + RollNo + '\'' +
                ", Code='" + Code + '\'' +
                ", ClassDiv='" + ClassDiv + '\'' +
                ", ParentContactNo='" + ParentContactNo + '\'' +
                ", DateOfBirth='" + DateOfBirth + '\'' +
                ", StudentPhoto='" + StudentPhoto + '\'' +
                ", BloodGroup='" + BloodGroup + '\'' +
                ", Image='" + Image + '\'' +
                ", Gender='" + Gender + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", BatchName='" + BatchName + '\'' +
                ", IsCurrentUser=" + IsCurrentUser +
                ", UserId='" + UserId + '\'' +
                ", City='" + City + '\'' +
                ", State='" + State + '\'' +
                ", Country='" + Country + '\'' +
                ", Pincode='" + PinCode + '\'' +
                ", StandardGroupId='" + StandardGroupId + '\'' +
                ", StandardGroupName='" + StandardGroupName + '\'' +
                ", Stream='" + Stream + '\'' +
                ", StreamId='" + StreamId + '\'' +
                ", AffiliationId='" + AffiliationId + '\'' +
                ", AffiliationName='" + AffiliationName + '\'' +
                ", Medium='" + Medium + '\'' +
                ", MediumId='" + MediumId + '\'' +
                '}';
    }
}
