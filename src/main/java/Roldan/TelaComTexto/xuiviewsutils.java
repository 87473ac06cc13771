package Roldan.TelaComTexto;

/**
 * The XUI views helpers under the name the TelaComTexto library uses; the body is melreVik.app.xuiviewsutils.
 */
public class xuiviewsutils extends melreVik.app.xuiviewsutils {
}
