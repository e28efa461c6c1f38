/*
 * Wraps Android's TextToSpeech as one shared instance that reads text aloud with Locale.CHINA
 * through the TTS interface. The engine is created on the application context and starts
 * asynchronously. onInit then sets language, pitch, rate and listeners, and clears isSuccess when
 * the device runs API 23 or lower or the language data is missing or unsupported. playText shows a
 * toast instead of speaking while isSuccess is false, and otherwise queues the text.
 */
package com.evsavel.partshelper.qwj.utils;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import com.evsavel.partshelper.application.BaseApplication;
import com.evsavel.partshelper.qwj.interfaces.TTS;

import java.util.Locale;

public class SystemTTS extends UtteranceProgressListener implements TTS, TextToSpeech.OnUtteranceCompletedListener {
    private Context context;
    private TextToSpeech textToSpeech;
    private static SystemTTS singleton;
    /**
     * Starts true, so playText tries to speak before onInit has reported.
     */
    private boolean isSuccess = true;

    /**
     * Creates the instance once under the class lock; later calls return the same object.
     */
    public static SystemTTS getInstance(Context context) {
        if (singleton == null) {
            synchronized (SystemTTS.class) {
                if (singleton == null) {
                    singleton = new SystemTTS();
                }
            }
        }
        return singleton;
    }

    private SystemTTS() {
        // Built on the application context, so the engine is not tied to any activity.
        textToSpeech = new TextToSpeech(BaseApplication.getInstance(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Only API 24 and above can keep isSuccess true.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    if (status == TextToSpeech.SUCCESS) {
                        // The listeners below are registered even when this result later marks the
                        // language unsupported.
                        int result = textToSpeech.setLanguage(Locale.CHINA);
                        textToSpeech.setPitch(1.0f);
                        textToSpeech.setSpeechRate(1.0f);

                        textToSpeech.setOnUtteranceProgressListener(SystemTTS.this);
                        textToSpeech.setOnUtteranceCompletedListener(SystemTTS.this);

                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                            isSuccess = false;

                        }
                    }
                } else {
                    isSuccess = false;
                }
            }
        });
    }

    @Override
    public void playText(String text) {
        if (!isSuccess) {
            Toast.makeText(BaseApplication.getInstance(), "系统不支持中文播报", Toast.LENGTH_SHORT).show();
            return;
        }
        // The four-argument speak exists from API 21, so older devices return without speaking.
        // QUEUE_ADD appends after whatever is already playing.
        if (textToSpeech != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    @Override
    public void stopSpeak() {
        // stop discards the current utterance and everything still queued.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Because stop also clears the queue, any text added with QUEUE_ADD behind the finished
     * utterance is dropped here too.
     */
    @Override
    public void onDone(String utteranceId) {
        // Runs when an utterance finishes and stops the engine; the singleton keeps holding this
        // same TextToSpeech object, so it must stay usable for the next playText.
        textToSpeech.stop();
    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {

    }
    @Override
    public void onError(String utteranceId) {

    }
}
