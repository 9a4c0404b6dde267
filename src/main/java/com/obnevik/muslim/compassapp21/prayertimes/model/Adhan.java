package com.obnevik.muslim.compassapp21.prayertimes.model;

/**
 * An adhan sound offered by the server: its display name and the file (URL) to play.
 */
public class Adhan {
  public String name;
  public String filename;
}
