package com.obnevik.muslim.compassapp21.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowView;

/**
 * A phone for the compass under Robolectric, which has no sensors: an accelerometer and a
 * magnetic sensor, and the phone lying flat with its top toward a heading (degrees clockwise from
 * magnetic north). As a Runnable it is the run command's -Drun.init: the phone faces
 * -Drun.heading degrees (default 30), reported every 200 ms, and view animations (the turning
 * dial and needle) are drawn as a device draws them, so the screenshots show them.
 */
public class CompassDevice implements Runnable {

    private static Sensor accelerometer;
    private static Sensor magnetometer;

    private static ShadowSensorManager sensors() {
        return Shadows.shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    public static void addSensors() {
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors().addSensor(accelerometer);
        sensors().addSensor(magnetometer);
    }

    /** Gravity straight down; the field's horizontal part (20 µT) points to magnetic north. */
    public static void face(double heading) {
        double h = Math.toRadians(heading);
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).setTimestamp(System.nanoTime()).build());
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{(float) (-20 * Math.sin(h)), (float) (20 * Math.cos(h)), -40f})
                .setTimestamp(System.nanoTime()).build());
    }

    @Override
    public void run() {
        ShadowView.setUseRealViewAnimations(true);
        addSensors();
        double heading = Double.parseDouble(System.getProperty("run.heading", "30"));
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                face(heading);
                main.postDelayed(this, 200);
            }
        }, 200);
    }
}
