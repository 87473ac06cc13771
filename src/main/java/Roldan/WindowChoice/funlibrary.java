package Roldan.WindowChoice;

/**
 * The FunLibrary module under the name the WindowChoice library uses; the body is Roldan.FunLibrary.funlibrary.
 */
public class funlibrary extends Roldan.FunLibrary.funlibrary {
}
