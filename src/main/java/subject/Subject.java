/*
 * Declares the empty public class Subject, with no members of its own.
 */
package subject;

public class Subject {
}
