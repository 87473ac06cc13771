package Roldan.Firestore;

/**
 * The HTTP helpers module under the name the Firestore library uses; the body is melreVik.app.httputils2service.
 */
public class httputils2service extends melreVik.app.httputils2service {
}
