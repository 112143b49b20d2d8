/*
 * Read-only weather entry whose date, temperature, weather text, countdown and image reference are
 * all kept as strings; the class has getters only and never assigns them itself.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ApplicationWeather implements Serializable {

    private String Date;
    private String Temperature;
    private String Weather;
    private String Countdown;
    private String Img;

    public String getDate() {
        return Date;
    }

    public String getTemperature() {
        return Temperature;
    }

    public String getWeather() {
        return Weather;
    }

    public String getCountdown() {
        return Countdown;
    }

    public String getImg() {
        return Img;
    }
}
