/*
 * One subject of an organisation that assignments are given in (empAssignmentSubjectListV1).
 */
package com.bravonia.madhavvidhyasankul.response;

/**
 * Gson fills these private fields directly by name, so the setters serve only code that builds
 * entries itself.
 */
public class AssignmentSubjectList {
    /**
     * idVal and orderIndex have setters but no getters, so only the subject's id and title can be
     * read back.
     */
    private long idVal;
    private String orderIndex;
    private String subjectId;
    private String subjectTitle;

    public void setIdVal(long idVal) {
        this.idVal = idVal;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }
}
