/*
 * Turns the row positions stored on ExtraSettingsFragment into ListView cells. getCount takes
 * fragment.nextRow, and getItemViewType compares a position against the fragment's fields to pick
 * one of seven cell kinds. getView creates or reuses a cell of that kind and fills it: headers
 * with fixed titles, switches with a stored boolean from the "SitoTg_sh" preferences, detail rows
 * with a label chosen by a stored int, and the answer row with PasscodeStore's current text. Any
 * position no field claims becomes a shadow divider. Positions are read from the fragment on every
 * call, never cached here.
 */
package com.tools.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Adapters.BaseFragmentAdapter;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextBlockCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.Paint.Views.EditTextOutline;

import com.tools.settings2.PasscodeStore;

class SettingsAdapter4 extends BaseFragmentAdapter {

    /**
     * Source of every row position and of nextRow, read directly from its package-private fields.
     */
    final ExtraSettingsFragment fragment;
	/**
	 * Used to build new cells and to read the display density for the answer row padding.
	 */
	private Context context;

	public SettingsAdapter4(ExtraSettingsFragment settingsFragment,Context ctx) {
		context = ctx;
		fragment = settingsFragment;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// False makes ListView ask isEnabled for each position instead of treating every row as
		// clickable.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header and spare positions are not clickable; every other position, shadow and help rows
		// included, is enabled. Example: with allDialogsHeaderRow at 5, position 5 returns false.
		return position != fragment.emptyRow && position != fragment.securityHeaderRow && position != fragment.voiceHeaderRow &&  position != fragment.allDialogsHeaderRow && position != fragment.allDialogsGroupHeaderRow
			&& position != fragment.spareRowE && position != fragment.spareRowF && position != fragment.spareRowG && position != fragment.spareRowH && position != fragment.spareRowI;
			
	}

	@Override
	public int getCount() {
		// Positions run from 0 to nextRow - 1; with nextRow 0 the list has no rows.
		return fragment.nextRow;
	}

	@Override
	public Object getItem(int position) {
		// Cells read their state from preferences and PasscodeStore at bind time, so no item
		// objects back the list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change when rows move; hasStableIds below reports that.
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int i, View bu, ViewGroup vg) {
		// The type is fixed before reuse: ListView only passes back a recycled cell of the same
		// type, so the casts below match the cell that type creates.
		int ty = getItemViewType(i);
		if (ty == 0) {
			if (bu == null) {
				bu = new HeaderCell(context);
			}
			// Separate ifs, not else-if: if two fields share position i, the later one's title
			// wins. A position matching none keeps the recycled cell's previous text, here and in
			// the branches below.
			if (i == fragment.emptyRow) {
				((HeaderCell)bu).setText(LocaleController.getString("MessageNotifications", R.string.MessageNotifications));
			}
			if (i == fragment.securityHeaderRow) {
				((HeaderCell)bu).setText(LocaleController.getString("securitylist", R.string.securitylist));
			}
			if (i == fragment.voiceHeaderRow) {
				((HeaderCell)bu).setText(LocaleController.getString("voicechanger", R.string.HiddenKeyRow));
			}
			if (i == fragment.directShareRow) {
				((HeaderCell)bu).setText(LocaleController.getString("HiddenKeyRow", R.string.HiddenKeyRow));
			}
			if (i == fragment.allDialogsHeaderRow) {
				((HeaderCell)bu).setText(LocaleController.getString("alldialogsd", R.string.HiddenKeyRow));
			}
			if (i == fragment.allDialogsGroupHeaderRow) {
				((HeaderCell)bu).setText(LocaleController.getString("alldialogsg", R.string.HiddenKeyRow));
			}
		} else if (ty == 1) {
            if (bu == null) {
                bu = new TextCheckCell(context);
            }
			// Preferences are read on every bind, so a rebind after a change shows the stored
			// value.
			TextCheckCell textCell = (TextCheckCell) bu;
			SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
			// Each switch shows the boolean under its own key and default, which need not match
			// the field name: shamsiRow reads "VoiceDoneRow" (default true) and paintingRow reads
			// "ShamsiRow". The last argument, the TextCheckCell divider flag, is false only for
			// copyTransmitterNameRow.
			if (i == fragment.shamsiRow) {
                textCell.setTextAndCheck(LocaleController.getString("TaidSticker", R.string.TaidSticker), preferences.getBoolean("VoiceDoneRow", true), true);
            }
            if (i == fragment.voiceChangerRow) {
                textCell.setTextAndCheck(LocaleController.getString("PaintingRow", R.string.SwipeToReply), preferences.getBoolean("PaintingRow", true), true);
            }
            if (i == fragment.fontRow) {
                textCell.setTextAndCheck(LocaleController.getString("SwipeToReply", R.string.SwipeToReply), preferences.getBoolean("SwipeRow", true), true);
            }
            if (i == fragment.verticalQuickBarRow) {
                textCell.setTextAndCheck(LocaleController.getString("StickerDoneRow", R.string.StickerDoneRow), preferences.getBoolean("StickerDoneRow", false), true);
            }
            if (i == fragment.paintingRow) {
                textCell.setTextAndCheck(LocaleController.getString("ShamsiRow", R.string.ShamsiRow), preferences.getBoolean("ShamsiRow", true), true);
            }
			if (i == fragment.showGifAsVideoRow) {
                textCell.setTextAndCheck(LocaleController.getString("HidenTypeRow", R.string.HidenTypeRow), preferences.getBoolean("HidenTypeRow", false), true);
            }
			if (i == fragment.hideCameraRow) {
                textCell.setTextAndCheck(LocaleController.getString("channelConutTypeRow", R.string.channelConutTypeRow), preferences.getBoolean("channelConutTypeRow", true), true);
            }
			if (i == fragment.copyTransmitterNameRow) {
                textCell.setTextAndCheck(LocaleController.getString("HiddeMenuRow", R.string.SwipeToReply), preferences.getBoolean("HiddeMenuRow", false), false);
            }
			if (i == fragment.showDateToastRow) {
                textCell.setTextAndCheck(LocaleController.getString("rtlConutTypeRow", R.string.rtlConutTypeRow), preferences.getBoolean("rtlConutTypeRow", false), true);
            }
			if (i == fragment.answeringRow) {
                textCell.setTextAndCheck(LocaleController.getString("txtanswering2", R.string.txtanswering2), preferences.getBoolean("txtanswering", false), true);
            }
			if (i == fragment.showExactMembersRow) {
                textCell.setTextAndCheck(LocaleController.getString("hidenNumberRow", R.string.hidenNumberRow), preferences.getBoolean("hidenNumberRow", false), true);
            }
			if (i == fragment.touchGroupAvatarRow) {
                textCell.setTextAndCheck(LocaleController.getString("AddBlockTitle", R.string.AddBlockTitle), preferences.getBoolean("noAddeRow", true), true);
            }
			if (i == fragment.donotCloseLastChatRow) {
                textCell.setTextAndCheck(LocaleController.getString("noDell", R.string.SwipeToReply), preferences.getBoolean("noDelleRow", false), true);
            }
			if (i == fragment.touchContactAvatarRow) {
				 textCell.setTextAndCheck(LocaleController.getString("EditShow", R.string.SwipeToReply), preferences.getBoolean("noEditeRow", false), true);
            }
		} else if (ty == 2) {
			if (bu == null) {
				bu = new TextDetailSettingsCell(context);
			}
			TextDetailSettingsCell textCell = (TextDetailSettingsCell) bu;
			SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
			// A stored "voicechanger" of 0 to 4 picks one of five labels; any other value,
			// negative or above 4, shows the sixth. Example: 2 shows voicechanger3.
			if (i == fragment.voiceChangerDialogRow) {
				textCell.setMultilineDetail(false);
				int voiceServerChangerType = (i == fragment.voiceChangerDialogRow) ? preferences.getInt("voicechanger", 0) : 0;
				String text;
				if (voiceServerChangerType == 0) {
					text = LocaleController.getString("voicechanger1", R.string.voicechanger1);
				} else if (voiceServerChangerType == 1) {
					text = LocaleController.getString("voicechanger2", R.string.voicechanger2);
				} else if (voiceServerChangerType == 2) {
					text = LocaleController.getString("voicechanger3", R.string.voicechanger3);
				} else if (voiceServerChangerType == 3) {
					text = LocaleController.getString("voicechanger4", R.string.voicechanger4);
				} else if (voiceServerChangerType == 4) {
					text = LocaleController.getString("voicechanger5", R.string.voicechanger5);
				} else{
					text = LocaleController.getString("voicechanger6", R.string.voicechanger6);
				} 

				textCell.setTextAndValue(LocaleController.getString("PopupNotification1", R.string.PopupNotification1), text, true);
			}
			// A stored "HiddenKeyRow" of 0 (the default) shows the eyeIcon label; any other value
			// shows NewChatIcon.
			if (i == fragment.directShareRow) {
				textCell.setMultilineDetail(false);
				int voiceServerChangerType = (i == fragment.directShareRow) ? preferences.getInt("HiddenKeyRow", 0) : 0;
				String text;
				if (voiceServerChangerType == 0) {
					text = LocaleController.getString("eyeIcon", R.string.eyeIcon);
				} else {
					text = LocaleController.getString("NewChatIcon", R.string.NewChatIcon);
				} 

				textCell.setTextAndValue(LocaleController.getString("KeyShowHidden", R.string.KeyShowHidden), text, true);
			}
		} else if (ty == 3) {
			if (bu == null) {
				bu = new TextBlockCell(context);
			}
			TextBlockCell textCell = (TextBlockCell) bu;
			ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
			// Here rowCount is compared as a row position on ExtraSettingsFragment, not used as a
			// count.
			if (i == fragment.rowCount) {
				textCell.setText(LocaleController.getString("MeFontsDialogs", R.string.MeFontsDialogs), true);
			}
			if (i == fragment.confirmBeforeSendVoiceRow) {
				textCell.setText(LocaleController.getString("SetNewPassword", R.string.SetNewPassword), true);
			}
			if (i == fragment.confirmBeforeSendStickerRow) {
				textCell.setText(LocaleController.getString("ManagementPassword", R.string.ManagementPassword), true);
				// Returning here gives the same result as falling through to the end.
				return bu;
			}
		} else if (ty == 4) {
			// Shadow cells carry no per-row content, so a recycled one is returned unchanged and a
			// new one is returned directly.
			if (bu == null) {
				return new ShadowSectionCell(context);
			}
		} else if (ty == 5) {
			// Type 5 is given only to editTextRow, so this test always holds here.
			if (i == fragment.editTextRow) {
				// Remembered so the watcher is attached only to a cell this call creates.
				boolean created = bu == null;
				if (created) {
					bu = new EditTextOutline(context);
				}
				EditTextOutline outline = (EditTextOutline) bu;
				// 10 dp in pixels: with density 2.0 this is 20; the vertical 5 is in raw pixels.
				int horizontalPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
				outline.setPadding(horizontalPadding, 5, horizontalPadding, 5);
				// On a new cell the text is set before the watcher exists; on a recycled one the
				// watcher is already attached and also sees this change.
				outline.setText(PasscodeStore.getAnsweringMachineAnswer().toString());
				// The watcher is added once, to a new cell; a recycled cell already has it.
				if (created) {
					outline.addTextChangedListener(new OutlineTextWatcher(this, outline));
				}
				return bu;
			}
		} else if (ty == 6) {
			if (bu == null) {
				bu = new TextInfoPrivacyCell(context);
				// The divider background is set only at creation; recycled cells keep it.
				bu.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
			}
			TextInfoPrivacyCell textCell = (TextInfoPrivacyCell) bu;
			if (i == fragment.hiddenHelpRow) {
				textCell.setText(LocaleController.getString("HelpHidden", R.string.HelpHidden));
			}
			if (i == fragment.deleteHelpRow) {
				textCell.setText(LocaleController.getString("noDellHelp", R.string.SwipeToReply));
			}
			if (i == fragment.editHelpRow) {
				textCell.setText(LocaleController.getString("noEditlHelpRow", R.string.SwipeToReply));
			}
		}
        // Reached for every type whose branch did not return early, and for type 4 with a recycled
        // cell.
        return bu;
		
	}
	
	@Override
    public int getItemViewType(int position) {
        // Branches are checked in order, so a position claimed by both a header field and a later
        // field counts as a header.
        if (position == fragment.emptyRow || position == fragment.securityHeaderRow || position == fragment.voiceHeaderRow || position == fragment.allDialogsHeaderRow) {
            return 0;
        } else if(position == fragment.allDialogsGroupHeaderRow) {
			return 0;
		} else if (position == fragment.shamsiRow || position == fragment.voiceChangerRow
		|| position == fragment.verticalQuickBarRow
		|| position == fragment.paintingRow
		|| position == fragment.showGifAsVideoRow
		|| position == fragment.showExactMembersRow
		|| position == fragment.answeringRow
		|| position == fragment.hideCameraRow || position == fragment.copyTransmitterNameRow
		|| position == fragment.showDateToastRow
		|| position == fragment.donotCloseLastChatRow
		|| position == fragment.touchGroupAvatarRow || position == fragment.fontRow) {
            return 1;
        }else if (position == fragment.touchContactAvatarRow) {
            return 1;
        } else if (position == fragment.voiceChangerDialogRow || position == fragment.directShareRow) {
            return 2;
        } else if (position == fragment.rowCount || position == fragment.confirmBeforeSendVoiceRow || position == fragment.confirmBeforeSendStickerRow) {
            return 3;
        } else if (position == fragment.editTextRow) {
            return 5;
        } else if (position == fragment.hiddenHelpRow || position == fragment.deleteHelpRow || position == fragment.editHelpRow) {
            return 6;
        }
        // Any position that no field claims falls here and is drawn as a shadow divider.
        return 4;
    }

	@Override
    public int getViewTypeCount() {
        // Must exceed every value getItemViewType returns (0 to 6) for ListView recycling; a new
        // type needs this raised.
        return 7;
    }

	@Override
	public boolean isEmpty() {
		// Reports non-empty even when nextRow is 0.
		return false;
	}
}
