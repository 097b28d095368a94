/*
 * Holds fixed tables of int values, plus positions into some of them, all set once when the class
 * is first initialized. Each styleableN field is an int array, and each styleableNIndexK field
 * holds the number K as a position in the array with the same N. The expression
 * styleableN[styleableNIndexK] therefore picks one entry. One static block gives every field its
 * value. The class has no methods and its constructor is empty, so there is no call order to
 * follow beyond the class initializing before its first use.
 */
package app.resources;

/**
 * The class is abstract, so it cannot be built with new. All of its data is static and is reached
 * through the class name. No field is final, so none is a compile-time constant, and reads are not
 * copied into other classes when they compile. The first read of any field from elsewhere starts
 * class initialization, and the static block below has finished before that read returns a value.
 */
public abstract class AttrIds{
// Positions of attributes within the styleable arrays declared below.
public static int styleable23Index0;
/**
 * styleable23 holds 19 entries, so valid positions run from 0 to 18, and the fields in this run
 * name positions 0 to 17. For example, styleable23Index0 picks 16843039 and styleable23Index17
 * picks 2130903813. If an entry is added to or removed from that array, every later entry shifts,
 * and these fields then point at different values unless they are updated with it.
 */
public static int styleable23Index1;
public static int styleable23Index2;
public static int styleable23Index3;
public static int styleable23Index4;
public static int styleable23Index5;
public static int styleable23Index6;
public static int styleable23Index7;
public static int styleable23Index8;
public static int styleable23Index9;
public static int styleable23Index10;
public static int styleable23Index11;
public static int styleable23Index12;
public static int styleable23Index13;
public static int styleable23Index14;
public static int styleable23Index15;
public static int styleable23Index16;
public static int styleable23Index17;
/**
 * styleable26 holds 42 entries, and the fields in this run name positions 0 through 41, except 38.
 * Traced through the array, styleable26Index0 picks 16842804, styleable26Index7 picks 2130903178,
 * which is the first of the larger values, and styleable26Index41 picks the last entry,
 * 2130903961.
 */
public static int styleable26Index0;
public static int styleable26Index1;
public static int styleable26Index2;
public static int styleable26Index3;
public static int styleable26Index4;
public static int styleable26Index5;
public static int styleable26Index6;
public static int styleable26Index7;
public static int styleable26Index8;
public static int styleable26Index9;
public static int styleable26Index10;
public static int styleable26Index11;
public static int styleable26Index12;
public static int styleable26Index13;
public static int styleable26Index14;
public static int styleable26Index15;
public static int styleable26Index16;
public static int styleable26Index17;
public static int styleable26Index18;
public static int styleable26Index19;
public static int styleable26Index20;
public static int styleable26Index21;
public static int styleable26Index22;
public static int styleable26Index23;
public static int styleable26Index24;
public static int styleable26Index25;
public static int styleable26Index26;
public static int styleable26Index27;
public static int styleable26Index28;
public static int styleable26Index29;
public static int styleable26Index30;
public static int styleable26Index31;
public static int styleable26Index32;
public static int styleable26Index33;
public static int styleable26Index34;
public static int styleable26Index35;
public static int styleable26Index36;
public static int styleable26Index37;
public static int styleable26Index39;
public static int styleable26Index40;
public static int styleable26Index41;
/**
 * styleable27 holds exactly 7 entries, and the fields here cover every position from 0 to 6. For
 * example, styleable27Index3 picks 2130903198 and styleable27Index6 picks 2130903830.
 */
public static int styleable27Index0;
public static int styleable27Index1;
public static int styleable27Index2;
public static int styleable27Index3;
public static int styleable27Index4;
public static int styleable27Index5;
public static int styleable27Index6;
/**
 * styleable29 has two entries, so only positions 0 and 1 are valid. styleable29Index1 picks
 * 2130903212, and any position of 2 or more would throw ArrayIndexOutOfBoundsException.
 */
public static int styleable29Index0;
public static int styleable29Index1;
/**
 * styleable30 has three entries: 2130903210, 2130903671 and 2130903812. styleable30Index2 picks
 * the last of them.
 */
public static int styleable30Index0;
public static int styleable30Index1;
public static int styleable30Index2;
/**
 * styleable45 holds 2130903122 and 2130903123. styleable47 holds only 2130903122. The same value
 * therefore sits at position 0 in two separate arrays, and each array keeps its own index field
 * for it.
 */
public static int styleable45Index0;
public static int styleable45Index1;
/**
 * styleable47 has a single entry, so its Index0 field names the only valid position.
 */
public static int styleable47Index0;
/**
 * styleable48 holds 2130903537 at position 0 and 2130903623 at position 1.
 */
public static int styleable48Index0;
public static int styleable48Index1;
/**
 * styleable51 holds 16843017, 16843264 and 2130903466. styleable51Index2 picks 2130903466.
 */
public static int styleable51Index0;
public static int styleable51Index1;
public static int styleable51Index2;
/**
 * styleable66 holds four consecutive values, from 2130903103 to 2130903106. Position K holds
 * 2130903103 plus K, so styleable66Index3 picks 2130903106.
 */
public static int styleable66Index0;
public static int styleable66Index1;
public static int styleable66Index2;
public static int styleable66Index3;
/**
 * styleable68 has the single entry 16843296. That makes position 0 its only valid position.
 */
public static int styleable68Index0;
/**
 * styleable69 holds 21 entries. The fields name positions 0 through 16, then 19 and 20. For
 * example, styleable69Index5 picks 16843237 and styleable69Index20 picks 2130903859.
 */
public static int styleable69Index0;
public static int styleable69Index1;
public static int styleable69Index2;
public static int styleable69Index3;
public static int styleable69Index4;
public static int styleable69Index5;
public static int styleable69Index6;
public static int styleable69Index7;
public static int styleable69Index8;
public static int styleable69Index9;
public static int styleable69Index10;
public static int styleable69Index11;
public static int styleable69Index12;
public static int styleable69Index13;
public static int styleable69Index14;
public static int styleable69Index15;
public static int styleable69Index16;
public static int styleable69Index19;
public static int styleable69Index20;
/**
 * styleable70 holds 2130903176, 2130903811 and 2130903830. styleable27 also contains 2130903811
 * and 2130903830, but at positions 4 and 6 instead of 1 and 2. A position is only meaningful for
 * the one array whose number it carries.
 */
public static int styleable70Index0;
public static int styleable70Index1;
public static int styleable70Index2;
/**
 * styleable74 and styleable76 hold the same two values, 2130903164 and 2130904027, in the same
 * order, so their Index0 and Index1 fields give equal results. They are still separate array
 * objects: a write into one leaves the other unchanged.
 */
public static int styleable74Index0;
public static int styleable74Index1;
public static int styleable76Index0;
public static int styleable76Index1;
/**
 * styleable77 holds 2130903813 and 2130903816. So styleable77Index1 picks 2130903816, the same
 * value that sits at position 18 of styleable23.
 */
public static int styleable77Index0;
public static int styleable77Index1;
/**
 * styleable78 and styleable79 differ only at position 0, which holds 16843958 in styleable78 and
 * 16842804 in styleable79. Positions 1 and 2 hold 16844159 and 2130903622 in both.
 */
public static int styleable78Index0;
public static int styleable78Index1;
public static int styleable78Index2;
public static int styleable79Index0;
public static int styleable79Index1;
public static int styleable79Index2;
/**
 * styleable81 holds 2130903727, 2130903867 and 2130903983. Its three fields cover every position.
 */
public static int styleable81Index0;
public static int styleable81Index1;
public static int styleable81Index2;
/**
 * styleable100 and styleable105 each have a single entry, 2130903671 and 2130903129. So Index0 is
 * the only usable position for either array.
 */
public static int styleable100Index0;
public static int styleable105Index0;
/**
 * styleable107 holds ten values from 2130903298 to 2130903308, with 2130903303 left out. From
 * position 5 on, the value is therefore one more than the plain count would give:
 * styleable107Index5 picks 2130903304, not 2130903303.
 */
public static int styleable107Index0;
public static int styleable107Index1;
public static int styleable107Index2;
public static int styleable107Index3;
public static int styleable107Index4;
public static int styleable107Index5;
public static int styleable107Index6;
public static int styleable107Index7;
public static int styleable107Index8;
public static int styleable107Index9;
/**
 * styleable111 holds eight entries. styleable111Index0 picks 16843039 and styleable111Index7 picks
 * 2130903681.
 */
public static int styleable111Index0;
public static int styleable111Index1;
public static int styleable111Index2;
public static int styleable111Index3;
public static int styleable111Index4;
public static int styleable111Index5;
public static int styleable111Index6;
public static int styleable111Index7;
/**
 * styleable121 holds 16 entries. The fields name positions 0 through 10, then 12 and 14. For
 * example, styleable121Index12 picks 2130903454 and styleable121Index14 picks 2130903911.
 */
public static int styleable121Index0;
public static int styleable121Index1;
public static int styleable121Index2;
public static int styleable121Index3;
public static int styleable121Index4;
public static int styleable121Index5;
public static int styleable121Index6;
public static int styleable121Index7;
public static int styleable121Index8;
public static int styleable121Index9;
public static int styleable121Index10;
public static int styleable121Index12;
public static int styleable121Index14;
/**
 * styleable122 has the single entry 2130903955.
 */
public static int styleable122Index0;
/**
 * styleable123 holds 65 entries, and the fields here name positions 0 through 54 and 57 through
 * 64. Traced through its runs, styleable123Index54 picks 2130903778, styleable123Index57 picks
 * 2130903844 and styleable123Index64 picks the last entry, 2130903873.
 */
public static int styleable123Index0;
public static int styleable123Index1;
public static int styleable123Index2;
public static int styleable123Index3;
public static int styleable123Index4;
public static int styleable123Index5;
public static int styleable123Index6;
public static int styleable123Index7;
public static int styleable123Index8;
public static int styleable123Index9;
public static int styleable123Index10;
public static int styleable123Index11;
public static int styleable123Index12;
public static int styleable123Index13;
public static int styleable123Index14;
public static int styleable123Index15;
public static int styleable123Index16;
public static int styleable123Index17;
public static int styleable123Index18;
public static int styleable123Index19;
public static int styleable123Index20;
public static int styleable123Index21;
public static int styleable123Index22;
public static int styleable123Index23;
public static int styleable123Index24;
public static int styleable123Index25;
public static int styleable123Index26;
public static int styleable123Index27;
public static int styleable123Index28;
public static int styleable123Index29;
public static int styleable123Index30;
public static int styleable123Index31;
public static int styleable123Index32;
public static int styleable123Index33;
public static int styleable123Index34;
public static int styleable123Index35;
public static int styleable123Index36;
public static int styleable123Index37;
public static int styleable123Index38;
public static int styleable123Index39;
public static int styleable123Index40;
public static int styleable123Index41;
public static int styleable123Index42;
public static int styleable123Index43;
public static int styleable123Index44;
public static int styleable123Index45;
public static int styleable123Index46;
public static int styleable123Index47;
public static int styleable123Index48;
public static int styleable123Index49;
public static int styleable123Index50;
public static int styleable123Index51;
public static int styleable123Index52;
public static int styleable123Index53;
public static int styleable123Index54;
public static int styleable123Index57;
public static int styleable123Index58;
public static int styleable123Index59;
public static int styleable123Index60;
public static int styleable123Index61;
public static int styleable123Index62;
public static int styleable123Index63;
public static int styleable123Index64;
/**
 * styleable124 holds 16842804, 2130903383 and 2130903384. Its three fields cover every position.
 */
public static int styleable124Index0;
public static int styleable124Index1;
public static int styleable124Index2;

/**
 * The 133 array fields have no initializer, so each is null until the static block assigns it.
 * Only some of them have matching index fields above. The rest are used whole or by literal
 * positions.
 */
public static int[] styleable1;
public static int[] styleable2;
public static int[] styleable3;
public static int[] styleable4;
public static int[] styleable5;
public static int[] styleable6;
public static int[] styleable7;
public static int[] styleable8;
public static int[] styleable9;
public static int[] styleable10;
public static int[] styleable11;
public static int[] styleable12;
public static int[] styleable13;
public static int[] styleable14;
public static int[] styleable15;
public static int[] styleable16;
public static int[] styleable17;
public static int[] styleable18;
public static int[] styleable19;
public static int[] styleable20;
public static int[] styleable21;
public static int[] styleable22;
public static int[] styleable23;
public static int[] styleable24;
public static int[] styleable25;
public static int[] styleable26;
public static int[] styleable27;
public static int[] styleable28;
public static int[] styleable29;
public static int[] styleable30;
public static int[] styleable31;
public static int[] styleable32;
public static int[] styleable33;
public static int[] styleable34;
public static int[] styleable35;
public static int[] styleable36;
public static int[] styleable37;
public static int[] styleable38;
public static int[] styleable39;
public static int[] styleable40;
public static int[] styleable41;
public static int[] styleable42;
public static int[] styleable43;
public static int[] styleable44;
public static int[] styleable45;
public static int[] styleable46;
public static int[] styleable47;
public static int[] styleable48;
public static int[] styleable49;
public static int[] styleable50;
public static int[] styleable51;
public static int[] styleable52;
public static int[] styleable53;
public static int[] styleable54;
public static int[] styleable55;
public static int[] styleable56;
public static int[] styleable57;
public static int[] styleable58;
public static int[] styleable59;
public static int[] styleable60;
public static int[] styleable61;
public static int[] styleable62;
public static int[] styleable63;
public static int[] styleable64;
public static int[] styleable65;
public static int[] styleable66;
public static int[] styleable67;
public static int[] styleable68;
public static int[] styleable69;
public static int[] styleable70;
public static int[] styleable71;
public static int[] styleable72;
public static int[] styleable73;
public static int[] styleable74;
public static int[] styleable75;
public static int[] styleable76;
public static int[] styleable77;
public static int[] styleable78;
public static int[] styleable79;
public static int[] styleable80;
public static int[] styleable81;
public static int[] styleable82;
public static int[] styleable83;
public static int[] styleable84;
public static int[] styleable85;
public static int[] styleable86;
public static int[] styleable87;
public static int[] styleable88;
public static int[] styleable89;
public static int[] styleable90;
public static int[] styleable91;
public static int[] styleable92;
public static int[] styleable93;
public static int[] styleable94;
public static int[] styleable95;
public static int[] styleable96;
public static int[] styleable97;
public static int[] styleable98;
public static int[] styleable99;
public static int[] styleable100;
public static int[] styleable101;
public static int[] styleable102;
public static int[] styleable103;
public static int[] styleable104;
public static int[] styleable105;
public static int[] styleable106;
public static int[] styleable107;
public static int[] styleable108;
public static int[] styleable109;
public static int[] styleable110;
public static int[] styleable111;
public static int[] styleable112;
public static int[] styleable113;
public static int[] styleable114;
public static int[] styleable115;
public static int[] styleable116;
public static int[] styleable117;
public static int[] styleable118;
public static int[] styleable119;
public static int[] styleable120;
public static int[] styleable121;
public static int[] styleable122;
public static int[] styleable123;
public static int[] styleable124;
public static int[] styleable125;
public static int[] styleable126;
public static int[] styleable127;
public static int[] styleable128;
public static int[] styleable129;
public static int[] styleable130;
public static int[] styleable131;
public static int[] styleable132;
public static int[] styleable133;

/**
 * Because the class is abstract, this constructor can run only through a subclass constructor's
 * super call. It sets no state.
 */
public AttrIds(){

}

static {
 // The block runs once per class loader, during class initialization. It assigns the index fields
 // first and then builds each array as a new object. Until it finishes, every array field is null
 // and every index field is 0. The index assignments do not read the arrays, so their order
 // relative to the array assignments does not change any result.
 styleable23Index0= 0;
 styleable23Index1= 1;
 styleable23Index2= 2;
 styleable23Index3= 3;
 styleable23Index4= 4;
 styleable23Index5= 5;
 styleable23Index6= 6;
 styleable23Index7= 7;
 styleable23Index8= 8;
 styleable23Index9= 9;
 styleable23Index10= 10;
 styleable23Index11= 11;
 styleable23Index12= 12;
 styleable23Index13= 13;
 styleable23Index14= 14;
 styleable23Index15= 15;
 styleable23Index16= 16;
 styleable23Index17= 17;
 styleable26Index0= 0;
 styleable26Index1= 1;
 styleable26Index2= 2;
 styleable26Index3= 3;
 styleable26Index4= 4;
 styleable26Index5= 5;
 styleable26Index6= 6;
 styleable26Index7= 7;
 styleable26Index8= 8;
 styleable26Index9= 9;
 styleable26Index10= 10;
 styleable26Index11= 11;
 styleable26Index12= 12;
 styleable26Index13= 13;
 styleable26Index14= 14;
 styleable26Index15= 15;
 styleable26Index16= 16;
 styleable26Index17= 17;
 styleable26Index18= 18;
 styleable26Index19= 19;
 styleable26Index20= 20;
 styleable26Index21= 21;
 styleable26Index22= 22;
 styleable26Index23= 23;
 styleable26Index24= 24;
 styleable26Index25= 25;
 styleable26Index26= 26;
 styleable26Index27= 27;
 styleable26Index28= 28;
 styleable26Index29= 29;
 styleable26Index30= 30;
 styleable26Index31= 31;
 styleable26Index32= 32;
 styleable26Index33= 33;
 styleable26Index34= 34;
 styleable26Index35= 35;
 styleable26Index36= 36;
 styleable26Index37= 37;
 styleable26Index39= 39;
 styleable26Index40= 40;
 styleable26Index41= 41;
 styleable27Index0= 0;
 styleable27Index1= 1;
 styleable27Index2= 2;
 styleable27Index3= 3;
 styleable27Index4= 4;
 styleable27Index5= 5;
 styleable27Index6= 6;
 styleable29Index0= 0;
 styleable29Index1= 1;
 styleable30Index0= 0;
 styleable30Index1= 1;
 styleable30Index2= 2;
 styleable45Index0= 0;
 styleable45Index1= 1;
 styleable47Index0= 0;
 styleable48Index0= 0;
 styleable48Index1= 1;
 styleable51Index0= 0;
 styleable51Index1= 1;
 styleable51Index2= 2;
 styleable66Index0= 0;
 styleable66Index1= 1;
 styleable66Index2= 2;
 styleable66Index3= 3;
 styleable68Index0= 0;
 styleable69Index0= 0;
 styleable69Index1= 1;
 styleable69Index2= 2;
 styleable69Index3= 3;
 styleable69Index4= 4;
 styleable69Index5= 5;
 styleable69Index6= 6;
 styleable69Index7= 7;
 styleable69Index8= 8;
 styleable69Index9= 9;
 styleable69Index10= 10;
 styleable69Index11= 11;
 styleable69Index12= 12;
 styleable69Index13= 13;
 styleable69Index14= 14;
 styleable69Index15= 15;
 styleable69Index16= 16;
 styleable69Index19= 19;
 styleable69Index20= 20;
 styleable70Index0= 0;
 styleable70Index1= 1;
 styleable70Index2= 2;
 styleable74Index0= 0;
 styleable74Index1= 1;
 styleable76Index0= 0;
 styleable76Index1= 1;
 styleable77Index0= 0;
 styleable77Index1= 1;
 styleable78Index0= 0;
 styleable78Index1= 1;
 styleable78Index2= 2;
 styleable79Index0= 0;
 styleable79Index1= 1;
 styleable79Index2= 2;
 styleable81Index0= 0;
 styleable81Index1= 1;
 styleable81Index2= 2;
 styleable100Index0= 0;
 styleable105Index0= 0;
 styleable107Index0= 0;
 styleable107Index1= 1;
 styleable107Index2= 2;
 styleable107Index3= 3;
 styleable107Index4= 4;
 styleable107Index5= 5;
 styleable107Index6= 6;
 styleable107Index7= 7;
 styleable107Index8= 8;
 styleable107Index9= 9;
 styleable111Index0= 0;
 styleable111Index1= 1;
 styleable111Index2= 2;
 styleable111Index3= 3;
 styleable111Index4= 4;
 styleable111Index5= 5;
 styleable111Index6= 6;
 styleable111Index7= 7;
 styleable121Index0= 0;
 styleable121Index1= 1;
 styleable121Index2= 2;
 styleable121Index3= 3;
 styleable121Index4= 4;
 styleable121Index5= 5;
 styleable121Index6= 6;
 styleable121Index7= 7;
 styleable121Index8= 8;
 styleable121Index9= 9;
 styleable121Index10= 10;
 styleable121Index12= 12;
 styleable121Index14= 14;
 styleable122Index0= 0;
 styleable123Index0= 0;
 styleable123Index1= 1;
 styleable123Index2= 2;
 styleable123Index3= 3;
 styleable123Index4= 4;
 styleable123Index5= 5;
 styleable123Index6= 6;
 styleable123Index7= 7;
 styleable123Index8= 8;
 styleable123Index9= 9;
 styleable123Index10= 10;
 styleable123Index11= 11;
 styleable123Index12= 12;
 styleable123Index13= 13;
 styleable123Index14= 14;
 styleable123Index15= 15;
 styleable123Index16= 16;
 styleable123Index17= 17;
 styleable123Index18= 18;
 styleable123Index19= 19;
 styleable123Index20= 20;
 styleable123Index21= 21;
 styleable123Index22= 22;
 styleable123Index23= 23;
 styleable123Index24= 24;
 styleable123Index25= 25;
 styleable123Index26= 26;
 styleable123Index27= 27;
 styleable123Index28= 28;
 styleable123Index29= 29;
 styleable123Index30= 30;
 styleable123Index31= 31;
 styleable123Index32= 32;
 styleable123Index33= 33;
 styleable123Index34= 34;
 styleable123Index35= 35;
 styleable123Index36= 36;
 styleable123Index37= 37;
 styleable123Index38= 38;
 styleable123Index39= 39;
 styleable123Index40= 40;
 styleable123Index41= 41;
 styleable123Index42= 42;
 styleable123Index43= 43;
 styleable123Index44= 44;
 styleable123Index45= 45;
 styleable123Index46= 46;
 styleable123Index47= 47;
 styleable123Index48= 48;
 styleable123Index49= 49;
 styleable123Index50= 50;
 styleable123Index51= 51;
 styleable123Index52= 52;
 styleable123Index53= 53;
 styleable123Index54= 54;
 styleable123Index57= 57;
 styleable123Index58= 58;
 styleable123Index59= 59;
 styleable123Index60= 60;
 styleable123Index61= 61;
 styleable123Index62= 62;
 styleable123Index63= 63;
 styleable123Index64= 64;
 styleable124Index0= 0;
 styleable124Index1= 1;
 styleable124Index2= 2;
 // styleable1 has 29 entries in ascending order and no index fields. The position of a value
 // inside it can only be found by scanning the array or by counting in this literal.
 styleable1 = new int[] {
	2130903101, 2130903108, 2130903109, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286, 2130903324, 2130903340, 2130903341, 2130903372, 2130903474, 2130903481, 2130903487, 2130903488, 2130903492, 2130903505, 2130903526, 2130903640, 2130903728, 2130903774, 2130903781, 2130903782, 2130903866, 2130903870, 2130903982, 2130903995};
 // styleable2 and styleable3 each hold one value, so position 0 is the only valid index for
 // either.
 styleable2 = new int[] {
	16842931};
 styleable3 = new int[] {
	16843071};
 // This array has length 0, and any indexed read throws ArrayIndexOutOfBoundsException. Code that
 // loops over its length does nothing.
 styleable4 = new int[] {};
 styleable5 = new int[] {
	2130903101, 2130903108, 2130903220, 2130903474, 2130903870, 2130903995};
 styleable6 = new int[] {
	2130903393, 2130903511};
 styleable7 = new int[] {
	16842994, 2130903159, 2130903160, 2130903629, 2130903630, 2130903724, 2130903826, 2130903828};
 // styleable114 holds the same six values in the same order, 16843036 through 16843533. The two
 // arrays are separate objects that happen to be equal.
 styleable8 = new int[] {
	16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
 styleable9 = new int[] {
	16842960, 16843161};
 styleable10 = new int[] {
	16843161, 16843849, 16843850, 16843851};
 styleable11 = new int[] {
	16842964, 16843919, 16844096, 2130903372, 2130903394, 2130903619, 2130903620, 2130903856};
 styleable12 = new int[] {
	2130903850, 2130903851, 2130903853, 2130903854};
 styleable13 = new int[] {
	2130903616, 2130903617, 2130903618};
 styleable14 = new int[] {
	16843033, 2130903841, 2130903980, 2130903981};
 styleable15 = new int[] {
	16843074, 2130903976, 2130903977, 2130903978};
 styleable16 = new int[] {
	16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
 styleable17 = new int[] {
	16842804, 2130903095, 2130903096, 2130903097, 2130903098, 2130903099, 2130903353, 2130903354, 2130903355, 2130903356, 2130903358, 2130903359, 2130903360, 2130903361, 2130903423, 2130903454, 2130903463, 2130903552, 2130903622, 2130903911, 2130903960};
 // In this long array, the two smaller values 16842839 and 16842926 come first, and the larger
 // values follow in ascending order. That order fixes each value's position.
 styleable18 = new int[] {
	16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903094, 2130903134, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903162, 2130903163, 2130903175, 2130903184, 2130903233, 2130903234, 2130903235, 2130903237, 2130903238, 2130903239, 2130903240, 2130903257, 2130903259, 2130903270, 2130903296, 2130903337, 2130903338, 2130903339, 2130903343, 2130903348, 2130903365, 2130903366, 2130903369, 2130903370, 2130903371, 2130903487, 2130903503, 2130903625, 2130903626, 2130903627, 2130903628, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903752, 2130903753, 2130903754, 2130903773, 2130903775, 2130903786, 2130903788, 2130903789, 2130903790, 2130903807, 2130903808, 2130903809, 2130903810, 2130903838, 2130903839, 2130903877, 2130903934, 2130903936, 2130903937, 2130903938, 2130903940, 2130903941, 2130903942, 2130903943, 2130903949, 2130903950, 2130903997, 2130903998, 2130904000, 2130904001, 2130904031, 2130904040, 2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904046, 2130904047, 2130904048, 2130904049};
 styleable19 = new int[] {
	2130903102, 2130903112, 2130903113, 2130903115, 2130903116, 2130903117, 2130903489, 2130903490, 2130903683, 2130903734, 2130904029, 2130904030};
 styleable20 = new int[] {
	16843065, 2130903479, 2130903506, 2130903693, 2130903819, 2130903821, 2130904009, 2130904012, 2130904014};
 styleable21 = new int[] {
	2130903110, 2130903372, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903482, 2130903727, 2130903745, 2130903747, 2130903748};
 styleable22 = new int[] {
	16843072, 2130903520};
 // Position 3 here holds 2130903110, which sits at position 0 in styleable21 and at position 1 in
 // styleable46. This is why styleable23Index3 is valid only against styleable23.
 styleable23 = new int[] {
	16843039, 16843040, 16843840, 2130903110, 2130903124, 2130903125, 2130903126, 2130903127, 2130903128, 2130903130, 2130903131, 2130903132, 2130903469, 2130903745, 2130903747, 2130903748, 2130903751, 2130903813, 2130903816};
 styleable24 = new int[] {
	2130903082};
 styleable25 = new int[] {
	16843071, 16843072, 2130903166, 2130903167, 2130903168, 2130903170, 2130903171, 2130903172, 2130903287, 2130903288, 2130903290, 2130903291, 2130903293};
 // The first seven entries, positions 0 to 6, are the smaller values, and position 7 onward holds
 // the larger ones. The fields styleable26Index0 to styleable26Index41 are tied to this exact
 // layout.
 styleable26 = new int[] {
	16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903178, 2130903179, 2130903182, 2130903183, 2130903185, 2130903186, 2130903187, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903200, 2130903201, 2130903202, 2130903204, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903385, 2130903480, 2130903493, 2130903497, 2130903797, 2130903813, 2130903816, 2130903823, 2130903951, 2130903961};
 styleable27 = new int[] {
	2130903177, 2130903196, 2130903197, 2130903198, 2130903811, 2130903829, 2130903830};
 styleable28 = new int[] {
	2130903507, 2130903509, 2130903510};
 styleable29 = new int[] {
	2130903209, 2130903212};
 styleable30 = new int[] {
	2130903210, 2130903671, 2130903812};
 styleable31 = new int[] {
	2130903224, 2130903225, 2130903226, 2130903294, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903410, 2130903465, 2130903686, 2130903802, 2130903804, 2130903857, 2130903982, 2130903984, 2130903985, 2130903992, 2130903996};
 styleable32 = new int[] {
	2130903560, 2130903561};
 styleable33 = new int[] {
	16843173, 16843551, 16844359, 2130903083, 2130903548};
 styleable34 = new int[] {
	16843015, 2130903157, 2130903164, 2130903165};
 // Compared with styleable38 below, this array lacks 16843189, 16843190 and 2130903336 and adds
 // 2130904032 at the end. The run from 2130903562 to 2130903612 skips 2130903604.
 styleable35 = new int[] {
	16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903086, 2130903119, 2130903120, 2130903121, 2130903174, 2130903277, 2130903352, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903718, 2130903719, 2130903760, 2130903767, 2130904018, 2130904020, 2130904032};
 // This array shares the run from 2130903562 to 2130903612 with styleable35. It starts with a
 // different set of smaller values and ends with 2130903615.
 styleable36 = new int[] {
	16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903119, 2130903120, 2130903121, 2130903174, 2130903274, 2130903277, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903554, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903615};
 styleable37 = new int[] {
	2130903279, 2130903771};
 styleable38 = new int[] {
	16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903086, 2130903119, 2130903120, 2130903121, 2130903174, 2130903277, 2130903336, 2130903352, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903718, 2130903719, 2130903760, 2130903767, 2130904018, 2130904020};
 styleable39 = new int[] {
	2130903547, 2130903855};
 styleable40 = new int[] {
	16842931, 2130903557, 2130903558, 2130903559, 2130903604, 2130903613, 2130903614};
 styleable41 = new int[] {
	2130903093, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322, 2130903323, 2130903325, 2130903326};
 styleable42 = new int[] {
	2130903091, 2130903092, 2130903118, 2130903232, 2130903357, 2130903468, 2130903837, 2130903964};
 styleable43 = new int[] {
	2130903372};
 styleable44 = new int[] {
	2130903223, 2130903372, 2130903404, 2130903480, 2130903823, 2130903827};
 styleable45 = new int[] {
	2130903122, 2130903123};
 styleable46 = new int[] {
	16842766, 2130903110, 2130903111, 2130903133, 2130903372, 2130903385, 2130903416, 2130903417, 2130903480, 2130903491, 2130903685, 2130903780, 2130903797, 2130903813, 2130903816, 2130903823, 2130904026};
 styleable47 = new int[] {
	2130903122};
 styleable48 = new int[] {
	2130903537, 2130903623};
 styleable49 = new int[] {
	2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461};
 styleable50 = new int[] {
	16844082, 16844083, 16844095, 16844143, 16844144, 2130903453, 2130903462, 2130903463, 2130903464, 2130904025};
 styleable51 = new int[] {
	16843017, 16843264, 2130903466};
 styleable52 = new int[] {
	16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
 styleable53 = new int[] {
	16843173, 16844052};
 styleable54 = new int[] {
	2130903085, 2130903151, 2130903295, 2130903315, 2130903743, 2130903798, 2130903799, 2130903800, 2130904034};
 styleable55 = new int[] {
	2130903745, 2130903747, 2130903748, 2130903751};
 styleable56 = new int[] {
	16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903317, 2130903467, 2130903718, 2130903720, 2130904018, 2130904020};
 // styleable57 and styleable59 below share their first 16 entries. They end differently:
 // 2130904036 to 2130904039 here, and 2130904035 to 2130904038 there.
 styleable57 = new int[] {
	16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903317, 2130903467, 2130903718, 2130903720, 2130904018, 2130904020, 2130904036, 2130904037, 2130904038, 2130904039};
 styleable58 = new int[] {
	2130903317, 2130903352, 2130903467, 2130903545, 2130903720, 2130903760, 2130903762, 2130903763, 2130903764, 2130903765, 2130903831, 2130904018};
 styleable59 = new int[] {
	16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903317, 2130903467, 2130903718, 2130903720, 2130904018, 2130904020, 2130904035, 2130904036, 2130904037, 2130904038};
 styleable60 = new int[] {
	2130903467, 2130903720, 2130903721, 2130903722, 2130903736, 2130903738, 2130903739, 2130904022, 2130904023, 2130904024};
 styleable61 = new int[] {
	16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903119, 2130903120, 2130903121, 2130903174, 2130903277, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903684, 2130903688, 2130903692, 2130903696};
 styleable62 = new int[] {
	16842927, 16842948, 16843046, 16843047, 16843048, 2130903341, 2130903346, 2130903689, 2130903822};
 styleable63 = new int[] {
	16842931, 16842996, 16842997, 16843137};
 styleable64 = new int[] {
	2130903504, 2130903508};
 styleable65 = new int[] {
	16843436, 16843437};
 styleable66 = new int[] {
	2130903103, 2130903104, 2130903105, 2130903106};
 styleable67 = new int[] {
	2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648};
 styleable68 = new int[] {
	16843296};
 // These 21 values are the ones picked by the styleable69Index fields. For example, position 10
 // holds 2130903492.
 styleable69 = new int[] {
	16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903110, 2130903111, 2130903303, 2130903372, 2130903492, 2130903494, 2130903495, 2130903496, 2130903498, 2130903499, 2130903797, 2130903813, 2130903816, 2130903858, 2130903859};
 styleable70 = new int[] {
	2130903176, 2130903811, 2130903830};
 // This array contains 2130904052, which is above every other literal in the block and still below
 // Integer.MAX_VALUE, 2147483647. Every literal therefore fits in an int. A literal above that
 // bound would not compile.
 styleable71 = new int[] {
	16843277, 2130903327, 2130903328, 2130903329, 2130903330, 2130903733, 2130903787, 2130904050, 2130904051, 2130904052};
 styleable72 = new int[] {
	16843191, 16843192, 16843193, 16843194, 2130903518, 2130903530, 2130903531, 2130903538, 2130903539, 2130903543};
 styleable73 = new int[] {
	16843237, 2130903169, 2130903178, 2130903180, 2130903181, 2130903182, 2130903797, 2130903813, 2130903816, 2130903852, 2130903858, 2130903859};
 // This array has the same contents as styleable76 four lines below, so styleable74Index1 and
 // styleable76Index1 both pick 2130904027.
 styleable74 = new int[] {
	2130903164, 2130904027};
 styleable75 = new int[] {
	2130903342, 2130903344, 2130903345, 2130903347};
 styleable76 = new int[] {
	2130903164, 2130904027};
 styleable77 = new int[] {
	2130903813, 2130903816};
 styleable78 = new int[] {
	16843958, 16844159, 2130903622};
 styleable79 = new int[] {
	16842804, 16844159, 2130903622};
 styleable80 = new int[] {
	2130903211, 2130903546};
 styleable81 = new int[] {
	2130903727, 2130903867, 2130903983};
 styleable82 = new int[] {
	16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
 styleable83 = new int[] {
	16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903084, 2130903280, 2130903498, 2130903499, 2130903735, 2130903820, 2130904003};
 styleable84 = new int[] {
	16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903779, 2130903860};
 styleable85 = new int[] {
	2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702};
 styleable86 = new int[] {
	2130903086, 2130903352, 2130903717, 2130903719, 2130903760, 2130904018};
 styleable87 = new int[] {
	2130903737, 2130903740};
 styleable88 = new int[] {
	2130903089, 2130903316, 2130903554, 2130903703, 2130903718, 2130903824};
 styleable89 = new int[] {
	2130903331, 2130903555};
 styleable90 = new int[] {
	2130903908, 2130903909, 2130903910};
 styleable91 = new int[] {
	16843093, 16843097, 16843173, 2130903642, 2130903813};
 styleable92 = new int[] {
	2130903110, 2130903372, 2130903516, 2130903517, 2130903522, 2130903523, 2130903527, 2130903528, 2130903529, 2130903541, 2130903542, 2130903543, 2130903551, 2130903690};
 styleable93 = new int[] {
	2130903473, 2130903525, 2130903691};
 styleable94 = new int[] {
	16842931, 16842964, 16842973, 16843039, 2130903136, 2130903344, 2130903345, 2130903363, 2130903372, 2130903473, 2130903517, 2130903519, 2130903521, 2130903522, 2130903523, 2130903524, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903540, 2130903543, 2130903544, 2130903690, 2130903813, 2130903816, 2130903861, 2130903862, 2130903863, 2130903864, 2130904004};
 styleable95 = new int[] {
	2130903208, 2130903907};
 styleable96 = new int[] {
	2130903349, 2130903350, 2130903351, 2130903621, 2130903680, 2130903687, 2130903723, 2130903731, 2130903741, 2130904005, 2130904006, 2130904007};
 styleable97 = new int[] {
	16843126, 16843465, 2130903742};
 styleable98 = new int[] {
	2130903849};
 styleable99 = new int[] {
	16842972, 16843551, 2130903593, 2130903718, 2130904032};
 styleable100 = new int[] {
	2130903671};
 styleable101 = new int[] {
	2130903694, 2130904028};
 styleable102 = new int[] {
	2130903744, 2130903750};
 styleable103 = new int[] {
	16842948, 16842987, 16842993, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903556, 2130903796, 2130903836, 2130903842};
 styleable104 = new int[] {
	2130903512};
 styleable105 = new int[] {
	2130903129};
 styleable106 = new int[] {
	16842970, 16843039, 16843296, 16843364, 2130903213, 2130903273, 2130903332, 2130903470, 2130903500, 2130903553, 2130903783, 2130903784, 2130903805, 2130903806, 2130903865, 2130903874, 2130904033};
 styleable107 = new int[] {
	2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903304, 2130903305, 2130903306, 2130903307, 2130903308};
 styleable108 = new int[] {
	2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903813, 2130903816, 2130903858, 2130903859};
 styleable109 = new int[] {
	16842766, 16842788, 16843078, 16843486, 16843487, 2130903471, 2130903472, 2130903549, 2130903550, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903973, 2130903974, 2130903975, 2130903979, 2130904009, 2130904010, 2130904011, 2130904013};
 styleable110 = new int[] {
	2130903833, 2130903834, 2130903835};
 styleable111 = new int[] {
	16843039, 2130903072, 2130903087, 2130903107, 2130903110, 2130903111, 2130903372, 2130903681};
 styleable112 = new int[] {
	16842930, 16843126, 16843131, 16843362, 2130903774};
 styleable113 = new int[] {
	16842960, 2130903278};
 // This array matches styleable8 value for value. Because the two are separate objects, a change
 // made through one field is not visible through the other.
 styleable114 = new int[] {
	16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
 styleable115 = new int[] {
	16843161};
 styleable116 = new int[] {
	2130903333};
 styleable117 = new int[] {
	16843044, 16843045, 16843074, 2130903825, 2130903840, 2130903875, 2130903876, 2130903878, 2130903970, 2130903971, 2130903972, 2130904008, 2130904015, 2130904016};
 styleable118 = new int[] {
	2130904027};
 styleable119 = new int[] {
	16842754, 16842994, 16843087};
 styleable120 = new int[] {
	2130903879, 2130903880, 2130903881, 2130903882, 2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889, 2130903890, 2130903891, 2130903892, 2130903893, 2130903894, 2130903895, 2130903896, 2130903897, 2130903898, 2130903899, 2130903900, 2130903902, 2130903904, 2130903905, 2130903906};
 // The 16 values here are what the styleable121Index fields select. The smaller values take
 // positions 0 through 11, and the larger ones take 12 through 15.
 styleable121 = new int[] {
	16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903454, 2130903463, 2130903911, 2130903960};
 styleable122 = new int[] {
	2130903955};
 // These 65 values back the styleable123Index fields. Position 0 holds 16842766, and positions 55
 // and 56 hold 2130903813 and 2130903816, the same pair found at the end of styleable23.
 styleable123 = new int[] {
	16842766, 16842906, 16843039, 16843071, 16843088, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903309, 2130903310, 2130903311, 2130903312, 2130903313, 2130903314, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903395, 2130903475, 2130903476, 2130903477, 2130903478, 2130903483, 2130903484, 2130903485, 2130903486, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903768, 2130903769, 2130903770, 2130903776, 2130903777, 2130903778, 2130903813, 2130903816, 2130903844, 2130903845, 2130903846, 2130903847, 2130903848, 2130903871, 2130903872, 2130903873};
 styleable124 = new int[] {
	16842804, 2130903383, 2130903384};
 styleable125 = new int[] {
	16842927, 16843072, 2130903158, 2130903221, 2130903222, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286, 2130903640, 2130903641, 2130903682, 2130903690, 2130903725, 2130903726, 2130903774, 2130903866, 2130903868, 2130903869, 2130903982, 2130903986, 2130903987, 2130903988, 2130903989, 2130903990, 2130903991, 2130903993, 2130903994};
 styleable126 = new int[] {
	16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903110};
 styleable127 = new int[] {
	16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
 styleable128 = new int[] {
	16842960, 2130903100, 2130903275, 2130903276, 2130903367, 2130903555, 2130903715, 2130903760, 2130903843, 2130904017, 2130904019};
 styleable129 = new int[] {
	2130903278, 2130903792, 2130903793, 2130903794, 2130903795};
 styleable130 = new int[] {
	16842752, 16842970, 2130903746, 2130903749, 2130903962};
 styleable131 = new int[] {
	16842964, 2130903110, 2130903111};
 styleable132 = new int[] {
	16842948};
 // This is the final assignment. Once it completes, class initialization ends and every array
 // field holds a non-null array.
 styleable133 = new int[] {
	16842960, 16842994, 16842995};
}}
