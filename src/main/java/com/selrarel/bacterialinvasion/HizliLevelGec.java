package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Pixmap;

/**
 * Drawing and touch handling are empty, so this object currently shows nothing and never reports a
 * touch.
 */
public class HizliLevelGec implements EkranNesneleri{
    public   float x,y;
    public Pixmap hizliLevelGecResmi;

    Game oyun;

    enum EkranDurumu{
        BASILI,
        CEKILI
    }
    EkranDurumu ekrana = EkranDurumu.CEKILI;


    public HizliLevelGec(Game _oyun,float _x,float _y){
        oyun=_oyun;
        x=_x;
        y=_y;
        Graphics g=oyun.getGraphics();

        hizliLevelGecResmi=g.newPixmap("hizli_level_gec.png", Graphics.PixmapFormat.ARGB8888);


    }

    @Override
    public void update(float deltaTime,boolean oyunuDurdur) {
    }

    @Override
    public void present(Graphics g,boolean oyunuDurdur) {
    }

    public boolean ekrandaBirseylerOldu(Input.TouchEvent event){
        return false;
    }

    /**
     * Inclusive bounds: a width of 10 starting at x = 0 accepts x from 0 to 9.
     */
    public boolean inBounds(Input.TouchEvent event, int x,int y, int width,int height){
        if(event.x>= x && event.x <= x + width-1 && event.y>= y && event.y <= y + height-1){
            return true;
        }else{
            return false;
        }
    }

}
