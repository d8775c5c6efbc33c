/*
 * Tests task jobs from the Tasks tab: adding a task and seeing it in My tasks and in its room,
 * marking it done and open again, editing and deleting it, and the due date's format. alice()
 * signs in and opens Tasks. task() looks a task up on the stub server by its exact body. page()
 * reads the shown texts under the view tagged for one list page, so the Open and Done pages can be
 * told apart. Each test acts in the UI, then checks both the server and the page.
 */
package com.pelnorel.android.start.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnorel.android.shard.activity.TaskAddActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import jp.ecstudio.chatworkandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** My tasks and a room's tasks; a task is added, done and opened again, edited and deleted. */
class TaskJobsTest : JobTestBase() {
    private fun alice() = signedIn().also { it.tap("Tasks") }

    /**
     * Returns null both when no task has that body and when several do, so a deleted task reads as
     * null.
     */
    private fun task(text: String) = server.server.state.tasks.values.singleOrNull { it.body == text }

    /** The texts on the page of the task lists tagged [tag] ("MyTaskFragment0" is Open, 1 Done). */
    private fun AppHost.page(tag: String): List<String> {
        // Collects TextView texts depth first and skips any view that is not shown, together with
        // all its children.
        fun texts(view: View): List<String> = if (!view.isShown) emptyList() else (listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()))
        // If no view carries the tag, the null result fails when it reaches texts; the texts found
        // are also printed to the test log.
        return texts(top!!.window.decorView.findViewWithTag<View>(tag)).also { println("[page] $tag: $it") }
    }

    @Test
    fun aNewTaskIsSentAndShowsInMyTasksAndInItsRoom() {
        val host = alice()
        host.menu("New task")
        host.tap("No chat selected")
        host.tap("Coffee Corner")
        host.tap("Choose assignees")
        host.tap("Alice Example")
        host.tap("Done")
        // the assignee row shows the one chosen; without a text Send is not enabled: the app sends nothing
        val binding = (host.top as TaskAddActivity).binding
        // The assignee chip is found under assigneesLayout by its id and read through its content
        // description, which holds the chosen name.
        assertEquals("Alice Example", binding.assigneesLayout.findViewById<View>(R.id.task_assignee).contentDescription.toString())
        assertFalse(binding.taskAddButton.isEnabled)
        // The server still holds 3 tasks, so nothing was sent while Send was off.
        assertEquals(3, server.server.state.tasks.size)
        host.type("Call the printer")
        host.tap("Send")
        val sent = checkNotNull(task("Call the printer"))
        // 205 is Coffee Corner and 101 the signed-in account, the same ids the room and bookmark
        // tests use; the new task starts open.
        assertEquals(listOf(205L, 101L, false), listOf(sent.roomId, sent.assignee, sent.done))
        assertEquals("TopActivity", host.top!!.javaClass.simpleName)
        // MyTaskFragment0 is the Open page of My tasks.
        assertTrue(host.page("MyTaskFragment0").contains("Call the printer"))
        host.tab("Message")
        host.tap("Coffee Corner")
        host.menu("Tasks")
        assertTrue(host.page("TaskListActivity0").contains("Call the printer"))
    }

    @Test
    fun aTaskIsMarkedDoneAndOpenAgainFromMyTasks() {
        val host = alice()
        // Done is tapped on the row of Book the venue; after that the server marks the task done
        // and it shows on page 1, not page 0.
        host.tapIn("Book the venue", "Done")
        assertTrue(task("Book the venue")!!.done)
        assertTrue(host.page("MyTaskFragment1").contains("Book the venue"))
        assertTrue("Book the venue" !in host.page("MyTaskFragment0"))
        host.tapIn("Book the venue", "Open")
        // Open reverses it: the server's flag clears and the task is back on the Open page.
        assertTrue(!task("Book the venue")!!.done)
        assertTrue(host.page("MyTaskFragment0").contains("Book the venue"))
    }

    @Test
    fun aTaskIsEditedAndDeletedFromMyTasks() {
        val host = alice()
        host.tapIn("Book the venue", "Edit task")
        host.tap("Book the venue")
        // The new body is saved in the form and then sent; the server then holds the task under
        // the new text.
        host.type("Book the town hall")
        host.tap("Save")
        host.tap("Send")
        assertEquals("Book the town hall", task("Book the town hall")?.body)
        assertTrue(host.page("MyTaskFragment0").contains("Book the town hall"))
        host.tapIn("Book the town hall", "Delete task")
        host.tap("Delete")
        // task() gives null once no task has that body, which is how the deletion is checked.
        assertEquals(null, task("Book the town hall"))
        assertTrue("Book the town hall" !in host.page("MyTaskFragment0"))
    }

    @Test
    fun aTasksDueDateIsInTheAppsLanguageWhenTheDeviceFormatsInAnother() {
        val deviceFormat = Locale.getDefault(Locale.Category.FORMAT)
        // Only the FORMAT locale becomes French, while the app stays English; the finally block
        // restores it even when an assertion fails.
        Locale.setDefault(Locale.Category.FORMAT, Locale.FRENCH)
        try {
            // The due fields are set on the stub server's task before sign-in, so the list loads
            // them.
            task("Book the venue")!!.apply { limit = 1719792000; limitType = "date" }
            val host = alice()
            // the task is due 2024-07-01; the app runs in English (en-US)
            val due = Instant.ofEpochSecond(1719792000).atZone(ZoneId.systemDefault())
            // The expected text uses an English pattern in the system zone, so a French month name
            // on the page fails the check.
            assertTrue(host.page("MyTaskFragment0").contains("Due date : " + due.format(DateTimeFormatter.ofPattern("MMM d, y", Locale.US))))
        } finally {
            Locale.setDefault(Locale.Category.FORMAT, deviceFormat)
        }
    }
}
