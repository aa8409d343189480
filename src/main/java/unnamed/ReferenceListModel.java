/*
 * Builds fixed reference lists of regions, climates, climate factors and benefit categories and
 * registers each with the inherited fillModel under a string key. Each loader puts an empty string
 * first, then splits a pipe-separated literal into entries and returns them as a String array.
 * Only the region entries are numbered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import ru.medsoftpro.util.FillerListModel;

class ReferenceListModel extends FillerListModel {

	/**
	 * The region loader runs twice, so REGION and REGION_NEAR each receive a separately built
	 * array with the same contents.
	 */
	public ReferenceListModel() {
		fillModel("REGION", loadRegions());
		fillModel("REGION_NEAR", loadRegions());
		fillModel("CLIMATE", loadClimates());
		fillModel("CLIMATE_FACTORS", loadClimateFactors());
		fillModel("BENEFIT", loadBenefits());
	}

	/**
	 * Numbering starts at 1 after the blank entry, so each region's number equals its array index:
	 * index 1 holds the "01" entry.
	 */
	private String[] loadRegions() {
		List l = new ArrayList();
		// The leading empty string gives a blank first choice and shifts real entries to start at
		// index 1.
		l.add("");
		String regions = "Республика Адыгея|Республика Башкортостан|Республика Бурятия|"
			+ "Республика Алтай|Республика Дагестан|Республика Ингушетия|Кабардино-Балкарская Республика|"
			+ "Республика Калмыкия|Карачаево-Черкесская Республика|Республика Карелия|Республика Коми|"
			+ "Республика Марий Эл|Республика Мордовия|Республика Саха(Якутия)|Республика Северная Осетия-Алания|"
			+ "Республика Татарстан (Татарстан)|Республика Тыва|Удмуртская Республика|Республика Хакасия|Чеченская Республика|"
			+ "Чувашская Республика-Чувашия|Алтайский край|Краснодарский край|Красноярский край|Приморский край|Ставропольский край|Хабаровский край|"
			+ "Амурская область|Архангельская область|Астраханская область|Белгородская область|Брянская область|Владимирская область|"
			+ "Волгоградская область|Вологодская область|Воронежская область|Ивановская область|Иркутская область|Калининградская область|"
			+ "Калужская область|Камчатский край|Кемеровская область|Кировская область|Костромская область|Курганская область|Курская область|"
			+ "Ленинградская область|Липецкая область|Магаданская область|Московская область|Мурманская область|"
			+ "Нижегородская область|Новгородская область|Новосибирская область|Омская область|Оренбургская область|"
			+ "Орловская область|Пензенская область|Пермский край|Псковская область|Ростовская область|Рязанская область|"
			+ "Самарская область|Саратовская область|Сахалинская область|Свердловская область|Смоленская область|"
			+ "Тамбовская область|Тверская область|Томская область|Тульская область|Тюменская область|Ульяновская область|Челябинская область|"
			+ "Забайкальский край|Ярославская область|"
			+ "г. Москва|г. Санкт-Петербург|Еврейская автономная (авт.) область"
			+ "|Агинский Бурятский авт. округ|Коми-Пермяцкий авт. округ|Корякский авт. округ|Ненецкий авт. округ|"
			+ "Таймырский (Долгано-Ненецкий) авт. округ|Усть-Ордынский Бурятский авт. округ|Ханты-Мансийский автономный округ|Чукотский автономный округ|Эвенкийский авт. округ|Ямало-Ненецкий авт. округ";
		// The tokenizer starts with whitespace delimiters, so the first hasMoreElements only
		// checks for non-blank text. The nextToken("|") call then switches the delimiter to the
		// pipe for every later call, which keeps the spaces inside names. Adjacent or trailing
		// pipes never yield empty entries.
		StringTokenizer st = new StringTokenizer(regions);
		int j = 1;
		// each entry is prefixed with its two-digit sequence number
		while (st.hasMoreElements()) {
			// For j = 7 the text "7" becomes "07". From 10 on no padding is added, and a
			// three-digit number would stay three digits.
			String i = Integer.toString(j);
			if (i.length() < 2)
				i = "0" + i;
			l.add(i + " - " + st.nextToken("|"));
			j++;
		}

		return (String[]) l.toArray(new String[l.size()]);
	}

	/**
	 * Follows the region loader's pattern without numbering, so entries keep the literal's order.
	 */
	private String[] loadClimates() {
		List l = new ArrayList();
		l.add("");
		String climates = "Влажный субтропический|Континентальный умеренных широт|Морской|Муссонный умеренных широт|"
			+ "Переходный морской- континентальный|Резко континентальный умеренный|Среднеземноморский|"
			+ "Субарктический|Сухой субтропический";
		StringTokenizer st = new StringTokenizer(climates);
		while (st.hasMoreElements())
			l.add(st.nextToken("|"));

		return (String[]) l.toArray(new String[l.size()]);
	}

	private String[] loadClimateFactors() {
		List l = new ArrayList();
		l.add("");
		// The string concatenation only splits the source text; the pipes alone separate entries.
		String climateFactors = "Горный|Климат полупустынь|Климат пустынь|Лесной|"
			+ "Лесостепной|Морской|Предгорный|" + "Приморский|Степной";
		StringTokenizer st = new StringTokenizer(climateFactors);
		while (st.hasMoreElements())
			l.add(st.nextToken("|"));
		return (String[]) l.toArray(new String[l.size()]);
	}

	private String[] loadBenefits() {
		List l = new ArrayList();
		l.add("");
		// Entries can be whole sentences. They are split only at pipes, so the commas, quotes and
		// parentheses inside them stay in the entry.
		String benefits = "Инвалиды войны|"
			+ "Участники Великой Отечественной войны (ВОВ)|"
			+ "Ветераны боевых действий|"
			+ "Военнослужащие, проходившие военную службу в воинских частях, учреждениях, военно-учебных заведениях, не входивших в состав действующей армии, в период с OO июня 1941 года по 3 сентября 1945 года не менее 6 месяцев, военнослужащие, награжденные орденами или медалями СССР за службу в указанный период|"
			+ "Лица, награжденные знаком 'Жителю блокадного Ленинграда'|"
			+ "Лица, работавшие в период ВОВ на объектах ПВО, местной ПВО, на строительстве оборонительных сооружений, военно-морских баз, аэродромов и других военных объектов в пределах тыловых границ действующих фронтов, операционных зон действующих фронтов, на прифронтовых участках железных и автомобильных дорог, а также члены экипажей судов транспортного флота, интернированных в начале ВОВ в портах других государств"
			+ "|Члены семей погибших (умерших) инвалидов войны, участников ВОВ и ветеранов боевых действий, члены семей погибших в ВОВ лиц из числа личного состава групп самозащиты объектовых и аварийных команд местной ПВО, а также члены семей погибших работников госпиталей и больниц города Ленинграда"
			+ "|Инвалиды|Дети-инвалиды";
		StringTokenizer st = new StringTokenizer(benefits);
		while (st.hasMoreElements())
			l.add(st.nextToken("|"));
		// The typed toArray call sizes the result to the list. The array length is the number of
		// categories plus one for the blank.
		return (String[]) l.toArray(new String[l.size()]);
	}
}
