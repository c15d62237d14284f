package com.brivitra.patientengagement.core.ui.tutorials

/**
 * A tutorial of a screen: its steps (a title and a text each), shown once for each user ([seenKey]).
 */
class PETutorialUIModel(val id: String, val steps: List<Step>, val seenKey: String) {
    class Step(val title: String, val text: String)
}
