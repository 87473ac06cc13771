package QuadaTo.app;

/**
 * The FunLibrary module under the name the QuadaTo library uses; the body is Roldan.FunLibrary.funlibrary.
 */
public class funlibrary extends Roldan.FunLibrary.funlibrary {
}
