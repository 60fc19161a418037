package com.hyphenate.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the Hyphenate IM SDK's VoiceRecorder (the SDK can't be had here): records the microphone into
 * an AMR file under the app's files directory, sending the handler the voice level (0 to 13) ten times a
 * second while recording.
 */
public class VoiceRecorder {

    private static final int FILE_INVALID = 401;
    private static final String EXTENSION = ".amr";

    private final Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    private final Runnable levelSender = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                handler.sendEmptyMessage(recorder.getMaxAmplitude() * 13 / 0x7FFF);
                handler.postDelayed(this, 100);
            }
        }
    };

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String base, String tag, Context context) {
        if (recorder != null) {
            recorder.release();
        }
        startTime = System.currentTimeMillis();
        File directory = new File(context.getFilesDir(), base + "/voice");
        directory.mkdirs();
        file = new File(directory, getVoiceFileName(tag));
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return null;
        }
        handler.post(levelSender);
        return file.getAbsolutePath();
    }

    /**
     * @return the recording's length in whole seconds, or 401 when no recording was written (no microphone
     *         permission)
     */
    public int stopRecoding() {
        if (recorder != null) {
            MediaRecorder stopped = recorder;
            recorder = null;
            try {
                stopped.stop();
            } finally {
                stopped.release();
            }
        }
        if (file == null || file.length() == 0) {
            if (file != null) {
                file.delete();
            }
            return FILE_INVALID;
        }
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String uid) {
        return uid + new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date(startTime)) + EXTENSION;
    }
}
