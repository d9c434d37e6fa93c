/*
 * Lists three audio modes, Default, Music and Speech, with no behavior attached.
 */
package app.push

enum class AudioMode {
    Default,
    Music,
    Speech
}
