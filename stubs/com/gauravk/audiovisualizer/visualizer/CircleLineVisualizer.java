// Stand-in for the audio-visualizer library's CircleLineVisualizer (com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer): a plain View that draws nothing.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleLineVisualizer extends View {

    private boolean drawLine;
    private int audioSessionId;

    public CircleLineVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }

    /**
     * Only stored; the real view attaches an audio Visualizer to this session.
     */
    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}
