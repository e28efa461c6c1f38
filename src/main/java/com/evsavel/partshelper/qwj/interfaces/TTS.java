/*
 * Text-to-speech contract: speak the given text, or stop speaking.
 */
package com.evsavel.partshelper.qwj.interfaces;

public interface TTS {
    void playText(String content);
    void stopSpeak();
}
