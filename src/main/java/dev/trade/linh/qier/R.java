package dev.trade.linh.qier;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int b1=0x7f020000;
        public static final int b2=0x7f020001;
    	public static final int g3=0x7f020002;
        public static final int icon=0x7f020003;
    }
    public static final class layout {
        public static final int brar=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;  
        public static final int labelcn=0x7f040002;  
        public static final int ok=0x7f040003;  
        public static final int cancle=0x7f040004;  
        public static final int frequency=0x7f040005;  
        public static final int position=0x7f040006;  
        public static final int setting=0x7f040000;  
        public static final int frequency_title=0x7f040007;    
        public static final int position_title=0x7f040008; 
        public static final int position_left=0x7f040009;
        public static final int position_top=0x7f04000a;
        public static final int background_picture=0x7f04000b;
        public static final int background_picture_title=0x7f04000c;
        public static final int background_picture_width=0x7f04000d;
        public static final int background_picture_height=0x7f04000e;
      
    }      
}
