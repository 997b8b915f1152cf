/*
 * Turns the entered name into twenty-three decorated preview texts and wires up the copy, save and
 * share buttons for each one. An empty name only shows a toast. Otherwise the input layouts are
 * hidden, the results area is shown, and each preview gets the raw name, or the text ProfileMaker
 * builds through splitLetters and a per-clip styleLetters method, framed by that clip's fixed
 * border. The built text is read back from ProfileMaker's shared list and list2 fields, which are
 * cleared after every clip. All view state lives on the ProfileMaker instance; this listener only
 * holds it and a Context.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

import java.util.Iterator;

/**
 * Click handler for the submit action. Each tap reruns the whole build and installs new listeners
 * on every clip, copy, save and share view, so nothing from an earlier tap survives beyond what
 * the views show.
 */
class ProfileMakerSubmitListener implements View.OnClickListener
{
	/**
	 * Gives access to the input field, the twenty-three preview views with their buttons, the
	 * shared lists and the styling methods. Every step of onClick reads or writes through this
	 * reference, including the share listeners created below.
	 */
	final ProfileMaker profileMaker;
    /**
     * Used for the empty-name toast and by the copy and save listeners built here, for the
     * clipboard and their toasts.
     */
    final Context context;

    /**
     * Only stores the two references. No view is touched until onClick runs, so construction can
     * happen before the layout is ready.
     */
    ProfileMakerSubmitListener(ProfileMaker maker, Context context) {
        this.profileMaker = maker;
        this.context = context;
    }

	@Override
	public void onClick(View view) {
    	// Only an exactly empty string is rejected. A name of one space has length 1, is not equal
    	// to "", and goes on to build twenty-three previews framing that space.
    	if(profileMaker.ed_name.getText().toString().equals("")) {
			// On empty input the toast is the only effect. Layout visibility and all listeners
			// stay as they were, so the user stays on the input screen.
			Toast.makeText (context,R.string.profilename,Toast.LENGTH_SHORT).show();
    	} else {
		// The input layouts are hidden before the results are shown, so only the preview area
		// stays on screen after a valid submit.
		profileMaker.main_ly.setVisibility(View.GONE);
		profileMaker.continue_ly.setVisibility(View.GONE);
		
		// The change views are made visible here. Their text is filled further down in this same
		// call, so their content is set by the time this click handler returns.
		profileMaker.change_01a.setVisibility(View.VISIBLE);
		profileMaker.change_02a.setVisibility(View.VISIBLE);
		profileMaker.change_03a.setVisibility(View.VISIBLE);
		profileMaker.change_04a.setVisibility(View.VISIBLE);
		profileMaker.change_05a.setVisibility(View.VISIBLE);
		profileMaker.main_io.setVisibility(View.VISIBLE);
		profileMaker.ed_name.getText().toString();
        // The scrolling container for the previews becomes visible last among the layout changes,
        // once all the pieces it holds are switched on.
        profileMaker.scrolla.setVisibility(View.VISIBLE);
		
		// Edit all textview in first clip
    	if(profileMaker.ch.isChecked()) {
			// splitLetters and styleLetters1 run before list is read. The joined text depends on what
			// these two calls leave in list and list2.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters1(profileMaker.list2);
			// con starts empty on every pass. If splitLetters and styleLetters1 leave list empty,
			// con stays "" and the preview shows only the two border halves.
			String con = "";
			// The entries of list are joined in iterator order with no separator. For example, if
			// list holds "N", "a", "m" in that order, con becomes "Nam".
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener gets con, the joined text without the border, and copies it inside
    	    // this clip's border.
    	    profileMaker.clip_01.setOnClickListener(new ProfileMakerCopyStyled01ClickListener(this, con));
    		// The display text frames con with a left border and its mirrored right border. The
    		// copy listener above receives con alone, not this framed string.
    		profileMaker.change_01.setText("▂▃▄▅▆▇█▓▒░" + con + "░▒▓█▇▆▅▄▃▂");
			// Clearing both lists after each clip means the next clip's splitLetters call starts
			// from empty lists. Because Java strings are immutable, the con already handed to the
			// copy listener is not affected by the clear.
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
			// In the unchecked branch the copy listener receives only this listener, not a
			// precomputed string, because no styled text was built.
			profileMaker.clip_01.setOnClickListener(new ProfileMakerCopy01ClickListener(this));
			// The raw name is read from the input field again at this point and framed with the
			// same border as the checked branch, so both branches show the same frame.
			profileMaker.change_01.setText("▂▃▄▅▆▇█▓▒░" + profileMaker.ed_name.getText().toString() + "░▒▓█▇▆▅▄▃▂");
		}
		
		// Edit all textview in second clip
		if(profileMaker.ch.isChecked()) {
			// Each checked clip splits the current input text again instead of reusing the first
			// clip's result. This works only because the lists were cleared at the end of the
			// previous clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			// Each clip calls its own styleLetters method on list2. This is the only step that
			// differs between the checked branches, apart from the border.
			profileMaker.styleLetters2(profileMaker.list2);
			// A fresh local con is declared in each block, so the text joined for one clip can't
			// leak into another.
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
            // The listener receives this clip's con. A later tap on submit replaces the listener,
            // so the copy button never holds text from an earlier submit.
            profileMaker.clip_02.setOnClickListener(new ProfileMakerCopyStyled02ClickListener(this, con));
    		// Same pattern as the first clip: con framed by this clip's left and mirrored right
    		// border pieces.
    		profileMaker.change_02.setText("(¯`✿.¸(¯`’♥." + con + ".♥’´¯)¸.✿ ‘´¯)");
			// Reset before the third clip's splitLetters call, in the same way as after the first
			// clip.
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
            profileMaker.clip_02.setOnClickListener(new ProfileMakerCopy02ClickListener(this));
    		// The unchecked version reads ed_name again and frames it with the border used in the
    		// checked branch above.
    		profileMaker.change_02.setText("(¯`✿.¸(¯`’♥." + profileMaker.ed_name.getText().toString() + ".♥’´¯)¸.✿ ‘´¯)");
		}
		
		// Edit all textview in third clip
		if(profileMaker.ch.isChecked()) {
			// The split is repeated for the third clip from the same input text.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters3(profileMaker.list2);
			// If the styling leaves list empty, con is "" and only the border is displayed.
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Each checked copy listener is built with the clip number's own Styled class and the
    	    // text joined for that clip.
    	    profileMaker.clip_03.setOnClickListener(new ProfileMakerCopyStyled03ClickListener(this, con));
    		// This frame is not symmetric character by character. The right half reverses the
    		// order of the left half's pieces.
    		profileMaker.change_03.setText("˜”*°•.˜”*°•" + con + "•°*”˜.•°*”˜");
			// Clearing both lists keeps the fourth clip's input independent of this one.
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    // The listener for the third clip in plain mode, bound to this instance so it can
    	    // reach profileMaker and context.
    	    profileMaker.clip_03.setOnClickListener(new ProfileMakerCopy03ClickListener(this));
    		profileMaker.change_03.setText("˜”*°•.˜”*°•" + profileMaker.ed_name.getText().toString() + "•°*”˜.•°*”˜");
		}
		
		// Edit all textview in fourth clip
		if(profileMaker.ch.isChecked()) {
			// The fourth clip starts again from splitLetters on the current input.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters4(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener gets the unframed con, as in the clips above.
    	    profileMaker.clip_04.setOnClickListener(new ProfileMakerCopyStyled04ClickListener(this, con));
    		// The frame here is written with escape sequences and includes a space on each side of
    		// con. The else branch uses the identical sequences, so the display matches whichever
    		// branch runs.
    		profileMaker.change_04.setText("\u25d4\u035c\u0361\u25d4 " + con + " \u25d4\u035c\u0361\u25d4");
			// The lists are reset again so the fifth clip's build starts empty.
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_04.setOnClickListener(new ProfileMakerCopy04ClickListener(this));
    		// Identical escape sequences frame the raw name, with the same spaces next to the name
    		// as in the checked branch.
    		profileMaker.change_04.setText("\u25d4\u035c\u0361\u25d4 " + profileMaker.ed_name.getText().toString() + " \u25d4\u035c\u0361\u25d4");
		}
		
		// Edit all textview in fifth clip
		if(profileMaker.ch.isChecked()) {
			// Every checked clip follows the same order: split, style, join, bind copy, set text,
			// clear. Moving the clear before the join would make con empty.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters5(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener for the fifth clip is created with its con before the lists are
    	    // cleared below.
    	    profileMaker.clip_05.setOnClickListener(new ProfileMakerCopyStyled05ClickListener(this, con));
    		// The border halves mirror each other around con.
    		profileMaker.change_05.setText("‘°ºø•❤•.¸" + con + "¸.•❤•øº°‘");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    // Plain mode binds the unstyled copy listener for the fifth clip.
    	    profileMaker.clip_05.setOnClickListener(new ProfileMakerCopy05ClickListener(this));
    		profileMaker.change_05.setText("‘°ºø•❤•.¸" + profileMaker.ed_name.getText().toString() + "¸.•❤•øº°‘");
		}
		
		// Edit all textview in sixth clip
		if(profileMaker.ch.isChecked()) {
			// The sixth clip rebuilds from the input text in the same way.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters6(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Binding the listener before setText has no effect on either, since con is already
    	    // final at this point.
    	    profileMaker.clip_06.setOnClickListener(new ProfileMakerCopyStyled06ClickListener(this, con));
    		// A short symmetric frame around con.
    		profileMaker.change_06.setText("◦•●◉✿" + con + "✿◉●•◦");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_06.setOnClickListener(new ProfileMakerCopy06ClickListener(this));
    		// The raw name gets the same frame as the styled text above.
    		profileMaker.change_06.setText("◦•●◉✿" + profileMaker.ed_name.getText().toString() + "✿◉●•◦");
		}
		
		// Edit all textview in seventh clip
		if(profileMaker.ch.isChecked()) {
			// The split for the seventh clip reads the input field again rather than caching it.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters7(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener for the seventh clip receives con.
    	    profileMaker.clip_07.setOnClickListener(new ProfileMakerCopyStyled07ClickListener(this, con));
    		// The frame is a period and music symbols mirrored around con.
    		profileMaker.change_07.setText(".•♫•♬•" + con + "•♬•♫•.");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_07.setOnClickListener(new ProfileMakerCopy07ClickListener(this));
    		// Same frame in plain mode.
    		profileMaker.change_07.setText(".•♫•♬•" + profileMaker.ed_name.getText().toString() + "•♬•♫•.");
		}
		
		// Edit all textview in eighth clip
		if(profileMaker.ch.isChecked()) {
			// The eighth clip repeats the split-and-style sequence.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters8(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // As elsewhere, the listener holds con without the border.
    	    profileMaker.clip_08.setOnClickListener(new ProfileMakerCopyStyled08ClickListener(this, con));
    		// The left and right border pieces mirror each other.
    		profileMaker.change_08.setText("♪♫•*¨*•.¸¸" + con + "¸.•*¨*•♫♪");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    // Plain copy listener for the eighth clip.
    	    profileMaker.clip_08.setOnClickListener(new ProfileMakerCopy08ClickListener(this));
    		profileMaker.change_08.setText("♪♫•*¨*•.¸¸" + profileMaker.ed_name.getText().toString() + "¸.•*¨*•♫♪");
		}
		
		// Edit all textview in ninth clip
		if(profileMaker.ch.isChecked()) {
			// The ninth clip rebuilds list and list2 from the current input.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters9(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    		// The copy listener for the ninth clip is set from this branch's con.
    		profileMaker.clip_09.setOnClickListener(new ProfileMakerCopyStyled09ClickListener(this, con));
    		// Unlike the other clips, the same string is placed on both sides rather than a
    		// mirrored one, so the right side reads exactly as the left.
    		profileMaker.change_09.setText("(#)o°*°o..(#)..o°" + con + "(#)o°*°o..(#)..o°");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_09.setOnClickListener(new ProfileMakerCopy09ClickListener(this));
    		// The else branch repeats the identical same-string frame around the raw name.
    		profileMaker.change_09.setText("(#)o°*°o..(#)..o°" + profileMaker.ed_name.getText().toString() + "(#)o°*°o..(#)..o°");
		}
		
		// Edit all textview in tenth clip
		if(profileMaker.ch.isChecked()) {
			// The tenth clip starts a new split from the input.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters10(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Binding for the tenth clip's styled copy.
    	    profileMaker.clip_10.setOnClickListener(new ProfileMakerCopyStyled10ClickListener(this, con));
    		// The frame is written as escape sequences, with the right side listing the left
    		// side's code units in reverse order.
    		profileMaker.change_10.setText("\u02d9\u0387\u0660\u2022\u25cf\u2665" + con + "\u2665\u25cf\u2022\u0660\u0387\u02d9");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_10.setOnClickListener(new ProfileMakerCopy10ClickListener(this));
    		// The raw-name version uses the same escape sequences on each side.
    		profileMaker.change_10.setText("\u02d9\u0387\u0660\u2022\u25cf\u2665" + profileMaker.ed_name.getText().toString() + "\u2665\u25cf\u2022\u0660\u0387\u02d9");
		}
		
		// Edit all textview in eleventh clip
		if(profileMaker.ch.isChecked()) {
			// The eleventh clip rebuilds its lists from the input.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters11(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener gets con for the eleventh clip.
    	    profileMaker.clip_11.setOnClickListener(new ProfileMakerCopyStyled11ClickListener(this, con));
    		// The frame halves mirror each other.
    		profileMaker.change_11.setText("●▬▬๑۩۩๑" + con + "๑۩۩๑▬▬●");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_11.setOnClickListener(new ProfileMakerCopy11ClickListener(this));
    		// Plain mode for the eleventh clip, with the same frame.
    		profileMaker.change_11.setText("●▬▬๑۩۩๑" + profileMaker.ed_name.getText().toString() + "๑۩۩๑▬▬●");
		}
		
		// Edit all textview in twelfth clip
		if(profileMaker.ch.isChecked()) {
			// The twelfth clip rebuilds its lists again from the input.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters12(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Styled copy binding for the twelfth clip.
    	    profileMaker.clip_12.setOnClickListener(new ProfileMakerCopyStyled12ClickListener(this, con));
    		// The escaped frame contains spaces inside the brackets, and the right half is the
    		// left half reversed piece by piece.
    		profileMaker.change_12.setText("( \uff65_\uff65)\u00bb(\uff9f\uff70\uff9f)\u00bb" + con + "\u00ab(\uff9f\uff70\uff9f)\u00ab( \uff65_\uff65)");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_12.setOnClickListener(new ProfileMakerCopy12ClickListener(this));
    		// The identical escaped frame surrounds the raw name.
    		profileMaker.change_12.setText("( \uff65_\uff65)\u00bb(\uff9f\uff70\uff9f)\u00bb" + profileMaker.ed_name.getText().toString() + "\u00ab(\uff9f\uff70\uff9f)\u00ab( \uff65_\uff65)");
		}
		
		// Edit all textview in thirteenth clip
		if(profileMaker.ch.isChecked()) {
			// Split for the thirteenth clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters13(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener for the thirteenth clip receives con.
    	    profileMaker.clip_13.setOnClickListener(new ProfileMakerCopyStyled13ClickListener(this, con));
    		// Both halves are the same string, each ending with a space, so the displayed text
    		// ends with a trailing space and con is followed directly by the border with no space
    		// in between.
    		profileMaker.change_13.setText("ஜ۩۩ஜ " + con + "ஜ۩۩ஜ ");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_13.setOnClickListener(new ProfileMakerCopy13ClickListener(this));
    		// Plain mode keeps the same trailing-space frame.
    		profileMaker.change_13.setText("ஜ۩۩ஜ " + profileMaker.ed_name.getText().toString() + "ஜ۩۩ஜ ");
		}
		
		// Edit all textview in fourteenth clip
		if(profileMaker.ch.isChecked()) {
			// Split for the fourteenth clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters14(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Styled copy binding for the fourteenth clip.
    	    profileMaker.clip_14.setOnClickListener(new ProfileMakerCopyStyled14ClickListener(this, con));
    		// Mirrored frame around con, with no spaces added.
    		profileMaker.change_14.setText("✰✰(¯`*•." + con + ".•*´¯)✰✰");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_14.setOnClickListener(new ProfileMakerCopy14ClickListener(this));
    		// Same frame around the raw name.
    		profileMaker.change_14.setText("✰✰(¯`*•." + profileMaker.ed_name.getText().toString() + ".•*´¯)✰✰");
		}
		
		// Edit all textview in fifteenth clip
		if(profileMaker.ch.isChecked()) {
			// Split for the fifteenth clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters15(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
			// The copy listener for the fifteenth clip is set with con.
			profileMaker.clip_15.setOnClickListener(new ProfileMakerCopyStyled15ClickListener(this, con));
    		// Emoticon-style frame with the pieces reversed on the right side.
    		profileMaker.change_15.setText("(✿◠‿◠♥)" + con + "(♥◠‿◠✿)");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
			profileMaker.clip_15.setOnClickListener(new ProfileMakerCopy15ClickListener(this));
    		// Plain mode with the same frame.
    		profileMaker.change_15.setText("(✿◠‿◠♥)" + profileMaker.ed_name.getText().toString() + "(♥◠‿◠✿)");
		}
		
		// Edit all textview in sixteenth clip
		if(profileMaker.ch.isChecked()) {
			// Split for the sixteenth clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters16(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Styled copy binding for the sixteenth clip.
    	    profileMaker.clip_16.setOnClickListener(new ProfileMakerCopyStyled16ClickListener(this, con));
    		// Both halves are the same string, not mirrored.
    		profileMaker.change_16.setText("•¤»((¯♥¯))«¤•" + con + "•¤»((¯♥¯))«¤•");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
			profileMaker.clip_16.setOnClickListener(new ProfileMakerCopy16ClickListener(this));
    		// Plain version with the same repeated half.
    		profileMaker.change_16.setText("•¤»((¯♥¯))«¤•" + profileMaker.ed_name.getText().toString() + "•¤»((¯♥¯))«¤•");
		}
		
		// Edit all textview in seventeenth clip
		if(profileMaker.ch.isChecked()) {
			// Split for the seventeenth clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters17(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener for the seventeenth clip receives con.
    	    profileMaker.clip_17.setOnClickListener(new ProfileMakerCopyStyled17ClickListener(this, con));
    		// The escaped frame puts a space before con and a trailing space after the right half,
    		// so the displayed text ends in a space.
    		profileMaker.change_17.setText("\u2219\u2219\u2219\u2219\u2219\u00b7\u25ab\u25ab\u1d52\u1d3c\u1d52 " + con + "\u1d52\u1d3c\u1d52\u25ab\u25ab\u00b7\u2219\u2219\u2219\u2219\u2219 ");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_17.setOnClickListener(new ProfileMakerCopy17ClickListener(this));
    		// The raw-name version keeps the same escapes and spaces.
    		profileMaker.change_17.setText("\u2219\u2219\u2219\u2219\u2219\u00b7\u25ab\u25ab\u1d52\u1d3c\u1d52 " + profileMaker.ed_name.getText().toString() + "\u1d52\u1d3c\u1d52\u25ab\u25ab\u00b7\u2219\u2219\u2219\u2219\u2219 ");
		}
		
		// Edit all textview in eighteenth clip
		if(profileMaker.ch.isChecked()) {
			// Split for the eighteenth clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters18(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Styled copy binding for the eighteenth clip.
    	    profileMaker.clip_18.setOnClickListener(new ProfileMakerCopyStyled18ClickListener(this, con));
    		// A long escaped frame whose inner part sits directly against con on both sides, with
    		// spaces separating it from the outer part.
    		profileMaker.change_18.setText("\u02d9\u0387\u0660\u2022\u25cf\u2665 \u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7" + con + "\u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7 \u2665\u25cf\u2022\u0660\u0387\u02d9");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_18.setOnClickListener(new ProfileMakerCopy18ClickListener(this));
    		// The same escaped frame surrounds the raw name.
    		profileMaker.change_18.setText("\u02d9\u0387\u0660\u2022\u25cf\u2665 \u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7" + profileMaker.ed_name.getText().toString() + "\u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7 \u2665\u25cf\u2022\u0660\u0387\u02d9");
		}
		
		// Edit all textview in nineteenth clip
		if(profileMaker.ch.isChecked()) {
			// Split for the nineteenth clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters19(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener for the nineteenth clip receives con.
    	    profileMaker.clip_19.setOnClickListener(new ProfileMakerCopyStyled19ClickListener(this, con));
    		// The text begins with a space, and a space also sits before the right half, so con is
    		// followed by a space while the left half touches it directly.
    		profileMaker.change_19.setText(" ♪♫•*¨*•.¸¸❤" + con + " ❤¸¸.•*¨*•♫♪");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_19.setOnClickListener(new ProfileMakerCopy19ClickListener(this));
    		// Plain mode uses the same leading space and spacing.
    		profileMaker.change_19.setText(" ♪♫•*¨*•.¸¸❤" + profileMaker.ed_name.getText().toString() + " ❤¸¸.•*¨*•♫♪");
		}
		
		// Edit all textview in twentieth clip
		if(profileMaker.ch.isChecked()) {
			// Split for the twentieth clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters20(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Styled copy binding for the twentieth clip.
    	    profileMaker.clip_20.setOnClickListener(new ProfileMakerCopyStyled20ClickListener(this, con));
    		// A space follows the left half, while the right half attaches directly to con.
    		profileMaker.change_20.setText("––––•(-• " + con + "•-)•––––");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_20.setOnClickListener(new ProfileMakerCopy20ClickListener(this));
    		// Same uneven spacing around the raw name.
    		profileMaker.change_20.setText("––––•(-• " + profileMaker.ed_name.getText().toString() + "•-)•––––");
		}
		
		// Edit all textview in twenty-first clip
		if(profileMaker.ch.isChecked()) {
			// Split for the twenty-first clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters21(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener for the twenty-first clip receives con.
    	    profileMaker.clip_21.setOnClickListener(new ProfileMakerCopyStyled21ClickListener(this, con));
    		// The left half begins with a space. The right half contains an inner space but
    		// attaches directly to con.
    		profileMaker.change_21.setText(" .:**:.☆*.:｡.✿" + con + "✿.｡.:* ☆:**:.");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_21.setOnClickListener(new ProfileMakerCopy21ClickListener(this));
    		// Plain mode keeps the same frame.
    		profileMaker.change_21.setText(" .:**:.☆*.:｡.✿" + profileMaker.ed_name.getText().toString() + "✿.｡.:* ☆:**:.");
		}
		
		// Edit all textview in twenty-second clip
		if(profileMaker.ch.isChecked()) {
			// Split for the twenty-second clip.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters22(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // Styled copy binding for the twenty-second clip.
    	    profileMaker.clip_22.setOnClickListener(new ProfileMakerCopyStyled22ClickListener(this, con));
    		// The same long escaped string is placed on both sides of con, not mirrored.
    		profileMaker.change_22.setText("\u0131l\u0131ll|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|\u0332\u0305\u0305=\u0332\u0305\u0305|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|ll\u0131l\u0131" + con + "\u0131l\u0131ll|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|\u0332\u0305\u0305=\u0332\u0305\u0305|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|ll\u0131l\u0131");
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_22.setOnClickListener(new ProfileMakerCopy22ClickListener(this));
    		// The identical escaped string frames the raw name.
    		profileMaker.change_22.setText("\u0131l\u0131ll|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|\u0332\u0305\u0305=\u0332\u0305\u0305|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|ll\u0131l\u0131" + profileMaker.ed_name.getText().toString() + "\u0131l\u0131ll|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|\u0332\u0305\u0305=\u0332\u0305\u0305|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|ll\u0131l\u0131");
		}
		
		// Edit all textview in twenty-third clip
		if(profileMaker.ch.isChecked()) {
			// Split for the last clip. After its clear below, both lists are empty when onClick
			// returns.
			profileMaker.splitLetters(profileMaker.ed_name.getText().toString());
			profileMaker.styleLetters23(profileMaker.list2);
			String con = "";
			Iterator<String> it = profileMaker.list.iterator();
            while(it.hasNext()){
	          	con += it.next();
            }
    	    // The copy listener for the final clip receives con.
    	    profileMaker.clip_23.setOnClickListener(new ProfileMakerCopyStyled23ClickListener(this, con));
    		// A space separates the left half from con, but the right half attaches directly to
    		// it.
    		profileMaker.change_23.setText("✰✰(¯`*•.¸,¤° " + con + "°¤,¸.•*´¯)✰✰");
			// This final clear leaves list and list2 empty for the next submit or any other user
			// of ProfileMaker.
			profileMaker.list.clear();
			profileMaker.list2.clear();
		} else {
    	    profileMaker.clip_23.setOnClickListener(new ProfileMakerCopy23ClickListener(this));
    		// Plain mode for the last clip, with the same frame.
    		profileMaker.change_23.setText("✰✰(¯`*•.¸,¤° " + profileMaker.ed_name.getText().toString() + "°¤,¸.•*´¯)✰✰");
		}
		
        // Each save button makes its clip's displayed text the account's name and closes the screen.
        profileMaker.save_01.setOnClickListener(new ProfileMakerSave01ClickListener(this));
        // The save listeners are bound the same way whether or not ch.isChecked() returned true.
        // They take only this instance, so any text they use is read later, not captured here.
        profileMaker.save_02.setOnClickListener(new ProfileMakerSave02ClickListener(this));
        profileMaker.save_03.setOnClickListener(new ProfileMakerSave03ClickListener(this));
        profileMaker.save_04.setOnClickListener(new ProfileMakerSave04ClickListener(this));
        profileMaker.save_05.setOnClickListener(new ProfileMakerSave05ClickListener(this));
        profileMaker.save_06.setOnClickListener(new ProfileMakerSave06ClickListener(this));
        profileMaker.save_07.setOnClickListener(new ProfileMakerSave07ClickListener(this));
        profileMaker.save_08.setOnClickListener(new ProfileMakerSave08ClickListener(this));
        profileMaker.save_09.setOnClickListener(new ProfileMakerSave09ClickListener(this));
        profileMaker.save_10.setOnClickListener(new ProfileMakerSave10ClickListener(this));
        profileMaker.save_11.setOnClickListener(new ProfileMakerSave11ClickListener(this));
        profileMaker.save_12.setOnClickListener(new ProfileMakerSave12ClickListener(this));
        profileMaker.save_13.setOnClickListener(new ProfileMakerSave13ClickListener(this));
        profileMaker.save_14.setOnClickListener(new ProfileMakerSave14ClickListener(this));
        profileMaker.save_15.setOnClickListener(new ProfileMakerSave15ClickListener(this));
        profileMaker.save_16.setOnClickListener(new ProfileMakerSave16ClickListener(this));
        profileMaker.save_17.setOnClickListener(new ProfileMakerSave17ClickListener(this));
        profileMaker.save_18.setOnClickListener(new ProfileMakerSave18ClickListener(this));
        profileMaker.save_19.setOnClickListener(new ProfileMakerSave19ClickListener(this));
        profileMaker.save_20.setOnClickListener(new ProfileMakerSave20ClickListener(this));
        profileMaker.save_21.setOnClickListener(new ProfileMakerSave21ClickListener(this));
        profileMaker.save_22.setOnClickListener(new ProfileMakerSave22ClickListener(this));
        // Last save binding. It happens after all twenty-three previews are filled, so every save
        // button is wired only once its preview has text.
        profileMaker.save_23.setOnClickListener(new ProfileMakerSave23ClickListener(this));

        // Each share button gets an anonymous listener that reaches profileMaker through this
        // outer instance. The text is read when share is tapped, not when the listener is created.
        profileMaker.fr_01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A plain-text send intent lets any app that accepts shared text receive the
				// message.
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                // The message is the current text of change_01, a newline, then the
                // profile_share_01 resource string. For example, with ch unchecked and the name
                // Ann, it is the first border, Ann, the mirrored border, a line break and that
                // resource string.
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_01.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                // The chooser's title comes from profile_share, and the activity is started from
                // the ProfileMaker instance rather than from the stored context.
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Same as the first share button but reading change_02. Each fr_ button is paired with the
        // change_ view of the same number.
        profileMaker.fr_02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                // The second preview's current text comes first, then the fixed resource line.
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_02.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Third share button, reading change_03 at tap time.
        profileMaker.fr_03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_03.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Fourth share button, paired with change_04.
        profileMaker.fr_04.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_04.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Fifth share button, paired with change_05.
        profileMaker.fr_05.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_05.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Sixth share button, paired with change_06.
        profileMaker.fr_06.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_06.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Seventh share button, paired with change_07.
        profileMaker.fr_07.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_07.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Eighth share button, paired with change_08.
        profileMaker.fr_08.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_08.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Ninth share button, paired with change_09.
        profileMaker.fr_09.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_09.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Tenth share button, paired with change_10.
        profileMaker.fr_10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_10.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Eleventh share button, paired with change_11.
        profileMaker.fr_11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_11.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Twelfth share button, paired with change_12.
        profileMaker.fr_12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_12.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Thirteenth share button. The trailing space in that preview's frame comes before the
        // newline in the shared text.
        profileMaker.fr_13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_13.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Fourteenth share button, paired with change_14.
        profileMaker.fr_14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_14.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Fifteenth share button, paired with change_15.
        profileMaker.fr_15.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_15.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Sixteenth share button, paired with change_16.
        profileMaker.fr_16.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_16.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
		// Seventeenth share button. Its preview also ends in a space before the appended newline.
		profileMaker.fr_17.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_17.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
        // Eighteenth share button, paired with change_18.
        profileMaker.fr_18.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_18.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
		// Nineteenth share button. The shared text starts with the leading space of that frame.
		profileMaker.fr_19.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_19.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
		// Twentieth share button, paired with change_20.
		profileMaker.fr_20.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_20.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
		// Twenty-first share button. Its shared text also starts with a space.
		profileMaker.fr_21.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_21.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
		// Twenty-second share button, paired with change_22.
		profileMaker.fr_22.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_22.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
		
		// Last share button, paired with change_23. Like the others, it is replaced with a new
		// listener on each valid submit.
		profileMaker.fr_23.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ll = new Intent(Intent.ACTION_SEND);
                ll.setType("text/plain");
                ll.putExtra(Intent.EXTRA_TEXT,(new StringBuilder()).append(profileMaker.change_23.getText().toString()).append("\n").append(profileMaker.getString(R.string.profile_share_01)).toString());
                profileMaker.startActivity(Intent.createChooser(ll, profileMaker.getString(R.string.profile_share)));
			}
		});
    	}
    }
}
