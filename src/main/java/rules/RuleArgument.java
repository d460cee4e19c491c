/*
 * Declares an empty public class with no fields or methods.
 */
package rules;

public class RuleArgument {
}
