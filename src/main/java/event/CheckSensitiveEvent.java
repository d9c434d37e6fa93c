/*
 * Empty signal; SensitiveWordManager reacts by re-checking the server or reinstalling its word
 * trie.
 */
package event;

public class CheckSensitiveEvent {
}
