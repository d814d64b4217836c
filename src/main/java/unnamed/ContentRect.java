/*
 * Declares the four edge coordinates of a content area, extending ContentBounds.
 */
package unnamed;

public interface ContentRect extends ContentBounds {
    int getContentTop();

    int getContentBottom();

    int getContentLeft();

    int getContentRight();
}
