// Stand-in for the PhotoEditor fork (see PhotoEditorView): the kinds of view the editor adds.
package ja.burhanrashid52.photoeditor

enum class ViewType {
    TEXT
}
