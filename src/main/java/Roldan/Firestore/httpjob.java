package Roldan.Firestore;

/**
 * The HTTP job under the name the Firestore library uses; the body is melreVik.app.httpjob.
 */
public class httpjob extends melreVik.app.httpjob {
}
