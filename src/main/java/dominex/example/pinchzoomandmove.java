package dominex.example;

/**
 * Pinch-zoom-and-move helper class. The text window only creates one, so the class holds nothing.
 */
public class pinchzoomandmove {
}
