/*
 * Tests the registration and comment forms against a local test server. Each rule is broken in
 * turn and must show its toast without anything being sent. Then the corrected form is posted, and
 * the fields the server received are checked. Both forms apply the same e-mail rules.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;

public class FormsTest extends HostTest {

	/** Each e-mail rule: an address that breaks it and the message it shows. */
	private static final Object[][] EMAIL_RULES = {
			{ "asha.mail.example", R.string.email_address_should_have_at_symbol },
			{ "asha@mailexample", R.string.email_address_should_have_dot },
			{ "asha@mail.e", R.string.email_address_not_have_valid_format },
			{ ".asha@mail.example", R.string.email_address_dont_start_with_dot },
			{ "www.asha@mail.example", R.string.email_address_dont_start_with_www },
			{ "asha@mail..example", R.string.email_address_not_have_valid_format },
			{ "", R.string.email_address_should_not_empty } };

	/**
	 * Sets a field's text directly, without key events.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * A registration form with every field valid and the category at position 2.
	 */
	private RegisterActivity fillRegistration() throws Exception {
		RegisterActivity register = start(RegisterActivity.class);
		type(register, R.id.name, "Asha Rao");
		type(register, R.id.mobile, "9876543210");
		type(register, R.id.email, "asha@mail.example");
		((Spinner) register.findViewById(R.id.cat)).setSelection(2);
		waitFor(() -> true);
		return register;
	}

	/**
	 * Registration's result toast can come later, so submit waits for the expected toast instead
	 * of reading the latest toast once.
	 */
	private void submit(Activity register, String expectedToast) throws Exception {
		register.findViewById(R.id.regster).performClick();
		waitFor(() -> expectedToast.equals(toast()));
	}

	@Test
	public void registrationRulesShowTheirMessagesAndACorrectedFormIsSent() throws Exception {
		RegisterActivity register = fillRegistration();
		// All other fields stay valid, so each toast comes from the e-mail check alone.
		for (Object[] rule : EMAIL_RULES) {
			type(register, R.id.email, (String) rule[0]);
			submit(register, register.getString((Integer) rule[1]));
		}
		type(register, R.id.email, "asha@mail.example");
		type(register, R.id.name, "");
		submit(register, "Name should not be empty");
		type(register, R.id.name, "Asha 2");
		// A digit in the name fails the name rule.
		submit(register, "Name is not valid");
		type(register, R.id.name, "Asha Rao");
		type(register, R.id.mobile, "98765");
		// Five digits fail the phone rule, and ten digits pass.
		submit(register, "Phone number is not valid");
		type(register, R.id.mobile, "");
		submit(register, "Phone number should not be empty");
		type(register, R.id.mobile, "9876543210");
		((Spinner) register.findViewById(R.id.cat)).setSelection(0);
		waitFor(() -> true);
		// Position 0 of the category spinner counts as no choice.
		submit(register, "Please select a category");
		// None of the failed submissions reached the server.
		assertTrue(server.registrations.isEmpty());

		((Spinner) register.findViewById(R.id.cat)).setSelection(2);
		waitFor(() -> true);
		submit(register, "You are successfully registered");
		// The server receives the fields under short keys, and category position 2 arrives as
		// Pregnancy.
		Map<String, String> registration = server.registrations.get(0);
		assertEquals("Asha Rao", registration.get("u"));
		assertEquals("asha@mail.example", registration.get("e"));
		assertEquals("Herb", registration.get("a"));
		assertEquals("9876543210", registration.get("m"));
		assertEquals("Pregnancy", registration.get("c"));
		// A successful registration stores isregistered in the preferences and closes the form,
		// and Home then refuses a second registration.
		assertTrue(preferences().getBoolean("isregistered", false));
		assertTrue(register.isFinishing());

		start(Home.class).findViewById(R.id.register_drawer).performClick();
		assertEquals("You are already registered", toast());
	}

	@Test
	public void registrationTheServerRefusesSaysItFailed() throws Exception {
		// With the server stopped the post fails, so the form stays open and isregistered stays
		// false.
		server.stop();
		server = null;
		RegisterActivity register = fillRegistration();
		submit(register, "Registration Failed try after some time");
		assertFalse(preferences().getBoolean("isregistered", false));
		assertFalse(register.isFinishing());
	}

	@Test
	public void commentRulesShowTheirMessagesAndACompleteCommentIsPosted() throws Exception {
		Intent intent = new Intent(app(), PostComments.class).putExtra("link",
				"http://www.content.example/articles/tulsi/1000000001");
		PostComments comments = start(PostComments.class, intent);
		// The comment checks are asserted without waiting, so their toasts are already shown when
		// the click returns.
		for (Object[] rule : EMAIL_RULES) {
			type(comments, R.id.email, (String) rule[0]);
			comments.findViewById(R.id.post).performClick();
			assertEquals(comments.getString((Integer) rule[1]), toast());
		}
		type(comments, R.id.email, "asha@mail.example");
		comments.findViewById(R.id.post).performClick();
		assertEquals("Name should not be empty", toast());
		// A hyphen is not allowed in a name.
		type(comments, R.id.name, "Asha-Rao");
		comments.findViewById(R.id.post).performClick();
		assertEquals("Name is not valid", toast());
		type(comments, R.id.name, "Asha Rao");
		// A comment made only of spaces counts as empty.
		type(comments, R.id.comment, "  ");
		comments.findViewById(R.id.post).performClick();
		assertEquals("comment should not be empty", toast());
		assertTrue(server.comments.isEmpty());

		type(comments, R.id.comment, "Tulsi tea every morning");
		comments.findViewById(R.id.post).performClick();
		waitFor(() -> "comment posted successfully".equals(toast()));
		Map<String, String> comment = server.comments.get(0);
		// The aid sent to the server is the last path segment of the link extra.
		assertEquals("1000000001", comment.get("aid"));
		assertEquals("Asha Rao", comment.get("un"));
		assertEquals("asha@mail.example", comment.get("eml"));
		assertEquals("Tulsi tea every morning", comment.get("cmnt"));
		assertTrue(comments.isFinishing());
	}
}
