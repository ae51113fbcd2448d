// The start command's host: runs WxMainActivity under Robolectric against the replacement server of
// stubs/ (StubServer), passes the splash and prints the texts on the screen. Run it with
// mvn -B test -Dtest=WxAppStart -Dsurefire.failIfNoSpecifiedTests=false
package com.garrilix.movies

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WxAppStart : AppTest() {
    @Test
    fun start() {
        launch(File("stubs/data/config.json").readText())
        waitFor("Select Language")
        println("---- WxMainActivity, after the splash ----")
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { printTexts(it) }
    }

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.children.forEach { printTexts(it) }
    }
}
