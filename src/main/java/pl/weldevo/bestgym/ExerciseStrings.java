/*
 * Holds one exercise's text as a Serializable bean, filled through setters or through
 * loadTaxonomies. Three getters normalise on read and write the result back into the field. In
 * equipment, "body" becomes "none"; in the secondary muscles, the first "forerm" becomes
 * "forearm"; and a null type becomes "isolation". toString reads the fields directly, so it shows
 * these normalised values only after the matching getter has run.
 */
package pl.weldevo.bestgym;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseStrings implements Serializable {
	private String title;
	private String shortDescription;
	private ArrayList stepsArrayList;
	private ArrayList tipsArrayList;
	private String type;
	private String primaryMuscles;
	private String secondaryMuscles;
	private String equipments;

	public String getEquipments() {
		if (equipments != null) {
			if (equipments.contains("body")) {
				// replaceAll treats "body" as a regex with no special characters. For example,
				// "body only" becomes "none only".
				equipments = equipments.replaceAll("body", "none");
			}
		}
		return equipments;
	}

	public void setEquipments(String equipments) {
		this.equipments = equipments;
	}

	public String getPrimaryMuscles() {
		return primaryMuscles;
	}

	public void setPrimaryMuscles(String primaryMuscles) {
		this.primaryMuscles = primaryMuscles;
	}

	public String getSecondaryMuscles() {
		if (secondaryMuscles != null) {
			if (secondaryMuscles.contains("forerm")) {
				// Only the first occurrence is replaced.
				secondaryMuscles = secondaryMuscles.replaceFirst("forerm", "forearm");
			}
		}
		return secondaryMuscles;
	}

	public void setSecondaryMuscles(String secondaryMuscles) {
		this.secondaryMuscles = secondaryMuscles;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public ArrayList getStepsArrayList() {
		return stepsArrayList;
	}

	public void setStepsArrayList(ArrayList stepsArrayList) {
		this.stepsArrayList = stepsArrayList;
	}

	public ArrayList getTipsArrayList() {
		return tipsArrayList;
	}

	public void setTipsArrayList(ArrayList tipsArrayList) {
		this.tipsArrayList = tipsArrayList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		if (type == null) {
			type = "isolation";
		}
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	// Each entry starts with its tag (<Type>, <Primary>, <Secondary>, <Equipment>), which the substrings skip.
	void loadTaxonomies(ArrayList list) {
		if (list != null) {
			// Four or more entries are read as type, primary, secondary and equipment, and
			// anything past the fourth is ignored. Exactly three entries have no secondary, so
			// that field is left unchanged. A list with fewer than three entries changes nothing.
			// For example, "<Primary>chest" becomes "chest", and an entry shorter than its tag
			// throws StringIndexOutOfBoundsException.
			if (list.size() > 3) {
				this.type = ((String) list.get(0)).substring(6);
				this.primaryMuscles = ((String) list.get(1)).substring(9);
				this.secondaryMuscles = ((String) list.get(2)).substring(11);
				this.equipments = ((String) list.get(3)).substring(11);
			} else if (list.size() == 3) {
				this.type = ((String) list.get(0)).substring(6);
				this.primaryMuscles = ((String) list.get(1)).substring(9);
				this.equipments = ((String) list.get(2)).substring(11);
			}
		}
	}

	@Override
	public String toString() {
		// The fields are read directly, so no default or normalisation from the getters is applied
		// here.
		return title + "\n\n" +
				shortDescription + "\n" +
				"Steps:\n" + stepsArrayList + "\n" +
				"Tips\n" + tipsArrayList + "\n" +
				"Type: " + type + "\n" +
				"Primary: " + primaryMuscles + "\n" +
				"Secondary: " + secondaryMuscles + "\n" +
				"Equipment: " + equipments;
	}
}
