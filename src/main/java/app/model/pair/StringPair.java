/*
 * Package-private mutable holder for two strings, both null until they are set.
 */
package app.model.pair;

class StringPair {
    public String first;
    public String second;
}
