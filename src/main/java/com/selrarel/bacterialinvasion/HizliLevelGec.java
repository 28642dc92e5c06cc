/*
 * Draws a fixed button image at world coordinates and turns touch events into a yes/no answer. The
 * answer is true only on a touch-up that lands inside the image's screen rectangle. Down and drag
 * events only set the press state.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Pixmap;

/**
 * Quick level pass button: drawn at its world place, it reports a release inside its image.
 */
public class HizliLevelGec implements EkranNesneleri{
    public   float x,y;
    public Pixmap hizliLevelGecResmi;

    Game oyun;

    /**
     * BASILI marks a press or drag in progress, and CEKILI marks a released touch.
     */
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
        g.drawDunyaNesnesi(hizliLevelGecResmi, x, y, 0);
    }

    public boolean ekrandaBirseylerOldu(Input.TouchEvent event){
        if (event.type == Input.TouchEvent.TOUCH_DOWN || event.type == Input.TouchEvent.TOUCH_DRAGGED)
            ekrana = EkranDurumu.BASILI;
        if (event.type == Input.TouchEvent.TOUCH_UP) {
            ekrana = EkranDurumu.CEKILI;
            // Maps world to screen as G.ox + x*10*skala and G.oy + (128-y)*10*skala, then centres
            // the image there. With x=40, y=100, skala=1, ox=oy=0 and a 100x50 image, the centre
            // is (400, 280) and the rectangle starts at (350, 255).
            int genislik = (int) (hizliLevelGecResmi.getWidth() * G.skala);
            int yukseklik = (int) (hizliLevelGecResmi.getHeight() * G.skala);
            return inBounds(event, (int) (G.ox + x * 10 * G.skala) - genislik / 2,
                    (int) (G.oy + (128 - y) * 10 * G.skala) - yukseklik / 2, genislik, yukseklik);
        }
        return false;
    }

    /**
     * Both edges are inclusive: with width 100 starting at 350, a touch at 449 is inside and one
     * at 450 is outside. A zero width or height never matches.
     */
    public boolean inBounds(Input.TouchEvent event, int x,int y, int width,int height){
        if(event.x>= x && event.x <= x + width-1 && event.y>= y && event.y <= y + height-1){
            return true;
        }else{
            return false;
        }
    }

}
