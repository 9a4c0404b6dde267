package models;

/**
 * A sticker category as the sticker server lists it.
 */
public class Category {
    public String id;
    public String name;
}
