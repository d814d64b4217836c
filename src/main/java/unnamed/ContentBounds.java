package unnamed;

/** Something that has bounds for its content (ContentRect gives them). */
public interface ContentBounds {
}
