/*
 * Builds the plugin's detail screen: onCreate takes the host-supplied plugin object as a
 * PretendManager, and onCreateView stacks one full-width, 48dp-tall tappable row inside a vertical
 * LinearLayout with 10dp side margins. The row is an ActionButton whose PressStateDrawable
 * background changes fill color while pressed. Tapping it asks the manager's callback to open a
 * web page in an activity with a close button. The click handler reads the manager field that
 * onCreate sets.
 */
package com.iflytek.inputmethod.pretend;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.coreplugin.AbsPluginView;
import com.iflytek.inputmethod.plugin.interfaces.pretend.IPluginPretendManager;
import com.iflytek.inputmethod.pretend.manager.PretendManager;
import com.iflytek.inputmethod.pretend.drawable.PressStateDrawable;
import com.iflytek.inputmethod.pretend.util.LayoutParamsFactory;

public class DetailView extends AbsPluginView<IPluginPretendManager> {
    private String TAG = "DetailView";
	private PretendManager manager;
	private DisplayMetrics displayMetrics;
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.manager = (PretendManager)getPlugin();
	}
	
	@Override
	public View onCreateView() {
		final Context context = getContext();
		// ActionButton.getView also reads density from this field, so buttons must be built after
		// this assignment.
		displayMetrics = getContext().getResources().getDisplayMetrics();
		
		LinearLayout layout = new LinearLayout(context);
		LinearLayout.LayoutParams params = LayoutParamsFactory.create();
		// Dp are turned into pixels by truncation; for example, density 2.75 gives 27.5, stored as
		// 27.
		params.leftMargin = (int)(10 * displayMetrics.density);
		params.rightMargin = (int)(10 * displayMetrics.density);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		// TYPE_I is not matched by any branch in the ActionButton constructor, so all four corners
		// stay rounded.
		View actionI = new ActionButton(context, ActionButton.TYPE_I, "开始使用").getView();
		actionI.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback is read at click time, so a callback the host sets after the view
				// is built is still used; with none set yet the click does nothing.
				if (manager.getCallback() == null)
					return;
				manager.getCallback().launchMmpActivityWithCloseButton(context, 
						"装X神器", "http://games.example/zb/home?appid=YOUR_APP_ID", 
						true, -1);	
			}
		});
		layout.addView(actionI);
		
		return layout;
	}
	
	/**
	 * Inner, non-static class, so it can use the outer view's displayMetrics. The mode only
	 * decides which corners lose their rounding: TYPE_II squares the bottom two, and TYPE_III and
	 * TYPE_IV square the top two.
	 */
	public class ActionButton {
		public static final int TYPE_I = 0;
		public static final int TYPE_II = 1;
		public static final int TYPE_III = 2;
		public static final int TYPE_IV = 3;
		
		private Context context;
		private LinearLayout container;
		private PressStateDrawable background;
		private TextView label;
		
		private String text;
		private int mode;
		
		public ActionButton(Context context, int mode, String text) {
			this.context = context;
			this.mode = mode;
			this.text = text;
			
			// White fill normally and blue fill while pressed, as ARGB values.
			background = new PressStateDrawable(context, 0xffffffff, 0xff00B2EE);
			if (mode == TYPE_II) {
				background.setBottomRightRadius(0);
				background.setBottomLeftRadius(0);
			} else if (mode == TYPE_IV) {
				background.setTopLeftRadius(0);
				background.setTopRightRadius(0);
			} else if (mode == TYPE_III) {
				background.setTopLeftRadius(0);
				background.setTopRightRadius(0);
			}
			// The stroke color is only stored here; PressStateDrawable passes it to its children
			// once the drawable first gets bounds.
			background.setStrokeColor(0xFFC7C7C7);
		}

		public View getView() {
			// The container is built once and then reused, so every getView call returns the same
			// view, which can have only one parent.
			if (container == null) {
				container = new LinearLayout(context);
				container.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(48 * displayMetrics.density));
				container.setLayoutParams(params);
				container.setPadding((int)(10 * displayMetrics.density), 0, (int)(10 * displayMetrics.density), 0);
				container.setBackgroundDrawable(background);
				
				label = new TextView(context);
				// Zero width with weight 1 lets the label take all horizontal space left inside
				// the padding.
				LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
				label.setLayoutParams(tvParams);
				label.setText(text);
				label.setTextColor(0xff000000);
				label.setGravity(Gravity.CENTER_VERTICAL);
				label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				container.addView(label);
			}
			return container;
		}
	}
}
