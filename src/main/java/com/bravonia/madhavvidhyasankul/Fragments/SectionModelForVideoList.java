/*
 * One section of the chapter list: the chapter number, a label and the topics of that chapter.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import com.bravonia.madhavvidhyasankul.response.GeteContentChaptersListResponse;

import java.util.List;

/**
 * Immutable apart from the list it wraps.
 */
public class SectionModelForVideoList {

    private final int sectionId;
    /**
     * Set by the constructor.
     */
    private final String sectionLabel;
    private final List<GeteContentChaptersListResponse.eContentChapterOutList> itemArrayList;

    /**
     * The list is kept as passed, not copied, so later changes to it by the caller show here.
     */
    public SectionModelForVideoList(int sectionId, String sectionLabel,
                                    List<GeteContentChaptersListResponse.eContentChapterOutList> itemArrayList) {
        this.sectionId = sectionId;
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public int getSectionId() {
        return sectionId;
    }

    /**
     * Returns that same list, so callers can change the section's contents through it.
     */
    public List<GeteContentChaptersListResponse.eContentChapterOutList> getItemArrayList() {
        return itemArrayList;
    }
}
