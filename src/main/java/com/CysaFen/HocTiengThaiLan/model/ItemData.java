package com.CysaFen.HocTiengThaiLan.model;

/**
 * One row of the "temp" table, as LessonDao reads it.
 */
public class ItemData {
    private int id;
    /**
     * The Vietnamese sentence: the group's title and the phrase's meaning.
     */
    private String title;
    private String phrase;
    private String pronunciation;
    private String audio;
    private String subtitle;

    /**
     * All five text parameters are Strings, so a call with two of them swapped still compiles.
     * Keep this order.
     */
    public ItemData(int id, String title, String phrase, String pronunciation, String audio, String subtitle) {
        this.id = id;
        this.title = title;
        this.phrase = phrase;
        this.pronunciation = pronunciation;
        this.audio = audio;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPhrase() {
        return phrase;
    }

    /**
     * Returns title, so a lesson's group heading and its phrase's meaning are always the same
     * text.
     */
    public String getMeaning() {
        return title;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getAudio() {
        return audio;
    }
}
