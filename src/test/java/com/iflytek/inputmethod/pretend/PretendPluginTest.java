/*
 * Checks the plugin against a Robolectric host activity. It covers enabling and disabling, and
 * that pages open only through a callback the host hands in. It also checks the detail view's
 * layout at a fixed density and the row's drawn colours and corners. A lambda callback records
 * page opens into a list, and the drawing tests render rows into bitmaps to read pixels.
 */
package com.iflytek.inputmethod.pretend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.coreplugin.ICallback;
import com.iflytek.coreplugin.IPlugin;
import com.iflytek.inputmethod.plugin.interfaces.pretend.IPluginPretendCallback;
import com.iflytek.inputmethod.pretend.DetailView.ActionButton;
import com.iflytek.inputmethod.pretend.manager.PretendManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PretendPluginTest {
	/**
	 * JUnit builds a new instance per test, so every test starts with its own host, a freshly
	 * enabled plugin and an empty record of opens.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
	private final PluginActivatorImpl activator = new PluginActivatorImpl();
	private final PretendManager plugin = (PretendManager) activator.enable(host);
	private final List<Object[]> opened = new ArrayList<>();
	private final IPluginPretendCallback callback = (context, title, url, flag, code) ->
			opened.add(new Object[] {context, title, url, flag, code});

	/**
	 * Requires exactly times opens, each with the host as context and the same title, URL, flag
	 * true and code -1.
	 */
	private void assertPageOpened(int times) {
		assertEquals(times, opened.size());
		for (Object[] call : opened) {
			assertArrayEquals(new Object[] {host, "装X神器", "http://games.example/zb/home?appid=YOUR_APP_ID", true, -1}, call);
		}
	}

	@Test
	public void enableGivesFreshManagerAfterDisable() {
		assertNull(plugin.onCall("any", new Bundle()));
		activator.disable(host);
		IPlugin again = activator.enable(host);
		assertTrue(again instanceof PretendManager);
		assertNotSame(plugin, again);
	}

	@Test
	public void launchOpensPageOnlyThroughCallback() {
		// With no callback set, the launch must neither throw nor open a page.
		plugin.launchPluginPretendActivity();
		assertPageOpened(0);
		plugin.setCallback(callback);
		plugin.launchPluginPretendActivity();
		assertPageOpened(1);
	}

	@Test
	public void setCallbackRejectsOtherCallbacks() {
		// setCallback casts its argument, so an ICallback that is not an IPluginPretendCallback
		// fails with ClassCastException.
		assertThrows(ClassCastException.class, () -> plugin.setCallback(new ICallback() {}));
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void viewHoldsOneRowScaledByDensity() {
		LinearLayout view = (LinearLayout) new DetailView().create(host, plugin);
		assertEquals(LinearLayout.VERTICAL, view.getOrientation());
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		assertEquals(30, params.leftMargin);
		assertEquals(30, params.rightMargin);
		assertEquals(1, view.getChildCount());
		ViewGroup row = (ViewGroup) view.getChildAt(0);
		assertEquals(144, row.getLayoutParams().height);
		assertEquals(30, row.getPaddingLeft());
		assertEquals(30, row.getPaddingRight());
		TextView label = (TextView) row.getChildAt(0);
		assertEquals("开始使用", label.getText().toString());
		assertEquals(0xff000000, label.getCurrentTextColor());
		assertEquals(54f, label.getTextSize(), 0f);
	}

	@Test
	public void rowClickUsesCallbackSetAfterViewBuilt() {
		ViewGroup view = (ViewGroup) new DetailView().create(host, plugin);
		// Opens nothing now but one page after setCallback, so the row looks up the plugin's
		// callback at click time, not when the view was built.
		view.getChildAt(0).performClick();
		assertPageOpened(0);
		plugin.setCallback(callback);
		view.getChildAt(0).performClick();
		assertPageOpened(1);
	}

	private static Bitmap draw(View row) {
		// Exact 200 by 48 px specs fix the size, so the pixel coordinates the tests read land on
		// known spots.
		row.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(48, MeasureSpec.EXACTLY));
		row.layout(0, 0, 200, 48);
		Bitmap bitmap = Bitmap.createBitmap(200, 48, Bitmap.Config.ARGB_8888);
		row.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Native graphics make Robolectric really draw, which the pixel reads need.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void rowIsWhiteOutlinedGreyAndBlueWhilePressed() {
		View row = ((ViewGroup) new DetailView().create(host, plugin)).getChildAt(0);
		Bitmap normal = draw(row);
		assertEquals(0xffffffff, normal.getPixel(190, 24));
		assertEquals(0, Color.alpha(normal.getPixel(0, 0)));
		assertEquals(0, Color.alpha(normal.getPixel(199, 47)));
		// A pixel on the top edge must be an even grey and not white, which shows the outline.
		int outline = normal.getPixel(190, 1);
		assertTrue(outline != 0xffffffff && Color.red(outline) == Color.green(outline) && Color.green(outline) == Color.blue(outline));
		row.setPressed(true);
		assertEquals(0xff00b2ee, draw(row).getPixel(190, 24));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void cornersFollowMode() {
		DetailView detail = new DetailView();
		// create runs first so the outer view holds the host and plugin before ActionButtons are
		// built on it.
		detail.create(host, plugin);
		// Whether the top and the bottom corners are rounded (see-through) for each mode.
		boolean[][] rounded = {{true, true}, {true, false}, {false, true}, {false, true}};
		// Each mode is also the index into rounded, so TYPE_I to TYPE_IV must run 0 to 3; mode 1,
		// for example, expects a rounded top and square bottom corners.
		for (int mode = ActionButton.TYPE_I; mode <= ActionButton.TYPE_IV; mode++) {
			Bitmap bitmap = draw(detail.new ActionButton(host, mode, "x").getView());
			assertEquals("top corners, mode " + mode, rounded[mode][0], Color.alpha(bitmap.getPixel(0, 0)) == 0 && Color.alpha(bitmap.getPixel(199, 0)) == 0);
			assertEquals("bottom corners, mode " + mode, rounded[mode][1], Color.alpha(bitmap.getPixel(0, 47)) == 0 && Color.alpha(bitmap.getPixel(199, 47)) == 0);
		}
	}
}
