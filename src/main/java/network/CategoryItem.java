package network;

/**
 * One theme category as v1/categories lists it.
 */
public class CategoryItem {
    public String name;
    public String imageUrl;
}
