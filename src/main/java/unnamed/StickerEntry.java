/*
 * Plain data holder with public fields and no logic, filled by StickerLoadListener.
 */
package unnamed;

/** One sticker of the store: its name, where its image is, and whether it is in the category folder. */
public class StickerEntry {
    public String name;
    public String imageUrl;
    public boolean downloaded;
}
