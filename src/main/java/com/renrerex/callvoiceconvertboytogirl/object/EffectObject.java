/*
 * Holds one effect's settings: pitch in semitones, speed factor, optional reverb and equalizer
 * arrays, and the flanger, echo and reverse switches. All of these are fixed at construction; only
 * the reward-video flag is set later.
 */
package com.renrerex.callvoiceconvertboytogirl.object;

/**
 * One voice effect from assets/effects.dat. The values are passed as they are to the matching
 * DBMediaPlayer setters.
 */
public class EffectObject {

    private final String name;
    private final int pitch;
    /**
     * A value of 1 keeps the speed. For example, 1.5 becomes a tempo change of (1.5 - 1) * 100 =
     * 50 in DBMediaPlayer.
     */
    private final float rate;
    /**
     * Null means no reverb; otherwise the array is {mix in dB, time in ms}.
     */
    private final float[] reverb;
    private final boolean flanger;
    private final boolean echo;
    /**
     * Null means no equalizer; otherwise the array holds three gains in dB, for 200, 1000 and 2500
     * Hz.
     */
    private final float[] eq;
    private final boolean reverse;
    private boolean isrewardvideo;

    public EffectObject(String name, int pitch, float rate, float[] reverb, boolean flanger, boolean echo,
                        float[] eq, boolean reverse) {
        this.name = name;
        this.pitch = pitch;
        this.rate = rate;
        this.reverb = reverb;
        this.flanger = flanger;
        this.echo = echo;
        this.eq = eq;
        this.reverse = reverse;
    }

    public String getName() {
        return name;
    }

    public int getPitch() {
        return pitch;
    }

    public float getRate() {
        return rate;
    }

    /**
     * Returns the stored array itself, so any change the caller makes reaches this object too.
     */
    public float[] getReverb() {
        return reverb;
    }

    public boolean isFlanger() {
        return flanger;
    }

    public boolean isEcho() {
        return echo;
    }

    public float[] getEq() {
        return eq;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setIsrewardvideo(boolean isrewardvideo) {
        this.isrewardvideo = isrewardvideo;
    }
}
