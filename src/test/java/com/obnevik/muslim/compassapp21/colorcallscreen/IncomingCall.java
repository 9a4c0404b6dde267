package com.obnevik.muslim.compassapp21.colorcallscreen;

/**
 * For the run command (step run:CLASS): the first contact of {@link FakeContacts} calls.
 */
public class IncomingCall implements Runnable {
    public static FakeTelecom telecom;

    @Override
    public void run() {
        try {
            telecom = new FakeTelecom();
            telecom.ring("call-1", FakeContacts.CONTACTS[0][2]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
