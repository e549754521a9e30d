/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.chat.EMTranslationResult: the
 * translation of one message and whether it is shown under the message.
 */
package com.hyphenate.chat;

public class EMTranslationResult {
    private final String translatedText;
    private final boolean showTranslation;

    EMTranslationResult(String translatedText, boolean showTranslation) {
        this.translatedText = translatedText;
        this.showTranslation = showTranslation;
    }

    public boolean showTranslation() {
        return showTranslation;
    }

    public String translatedText() {
        return translatedText;
    }
}
