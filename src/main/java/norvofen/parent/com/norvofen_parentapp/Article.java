package norvofen.parent.com.norvofen_parentapp;

/**
 * One card of the gallery or the news: a title, a text, a picture and the item's id. A
 * highlighted card gets its own background colour.
 */
public class Article {
    final String title, excerpt, imageUrl;
    final boolean highlighted;
    final int id;

    public Article(String title, String excerpt, boolean highlighted, String imageUrl, int id) {
        this.title = title;
        this.excerpt = excerpt;
        this.highlighted = highlighted;
        this.imageUrl = imageUrl;
        this.id = id;
    }
}
