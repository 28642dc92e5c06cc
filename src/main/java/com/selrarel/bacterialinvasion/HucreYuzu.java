/*
 * Animates a cell face of blinking eyes and changing mouths at a slot position taken from
 * yerGosterici. update fades the scale toward 0 at 3 per second while the game runs and toward 1
 * while oyunuDurdur is true. The blink and mouth timers advance only while the face is visible.
 * present swaps in unhealthy images once esasHucre.saglikli turns false. It draws only when the
 * slot is empty (kim_var gives -1) or esasHucre.oyununBasiMi is set.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import java.util.Random;

public class HucreYuzu implements EkranNesneleri {

    /**
     * hangi_resim indexes hucreGozu (0 is open, 1 to 3 are blink frames). hangi_agiz indexes
     * hucreAgzi (0 is neutral, and the pairs 1-2, 3-4 and 5-6 belong to expressions 0, 1 and 2).
     */
    public Pixmap[] hucreGozu = new Pixmap[4];
    public Pixmap[] hucreAgzi = new Pixmap[7];
    EsasHucre esasHucre;

    int yer;
    YerGosterici yerGosterici;

    private float gecenZamanGozIcin=0;
    private float gecenZamanAgizIcin=0;
    private float gecenZamanGorunurlukIcin=0;
    private int hangi_resim=0;
    private int hangi_agiz=0;
    private float yuzIfadesiSuresi=0;
    /**
     * -1 means no expression is running. The next one is picked at random once the wait time
     * passes.
     */
    private int hangiYuzIfadesi=-1;
    private int yuzIfadesiSayaci=0;
    private Random rasgele=new Random();
    private float gozuAcikSuresi;
    private float sonrakiYuzIfadesiicinBeklemeSuresi;
    private float buyuk_kucuk =1; //Goruntunun Buyuklugu degisecek.
    private boolean sagliksizYuzlerYuklendi=false;

    float x,y; //Yuzun x,y pozisyonu
    public HucreYuzu(Game _oyun,int _yer,YerGosterici _yerGosterici,EsasHucre _esasHucre){
        esasHucre=_esasHucre;
        // The eye stays open 1 to 5 s and is never re-drawn, so each face blinks at a fixed
        // period. The first mouth wait is 4 to 11 s, and later waits are 3 to 10 s.
        gozuAcikSuresi = (float)(1 + Math.random()*4);
        sonrakiYuzIfadesiicinBeklemeSuresi=(float)(4 + Math.random()*7);
        yer=_yer;
        yerGosterici=_yerGosterici;
        x=yerGosterici.tahsis_x(yer);
        y=yerGosterici.tahsis_y(yer);
        Graphics g=_oyun.getGraphics();
        hucreGozu[0]=g.newPixmap("hucre_gozu_01.png", Graphics.PixmapFormat.ARGB8888);
        hucreGozu[1]=g.newPixmap("hucre_gozu_02.png", Graphics.PixmapFormat.ARGB8888);
        hucreGozu[2]=g.newPixmap("hucre_gozu_03.png", Graphics.PixmapFormat.ARGB8888);
        hucreGozu[3]=g.newPixmap("hucre_gozu_04.png", Graphics.PixmapFormat.ARGB8888);
        hucreAgzi[0]=g.newPixmap("hucre_agzi_01.png", Graphics.PixmapFormat.ARGB8888);
        hucreAgzi[1]=g.newPixmap("hucre_agzi_02.png", Graphics.PixmapFormat.ARGB8888);
        hucreAgzi[2]=g.newPixmap("hucre_agzi_03.png", Graphics.PixmapFormat.ARGB8888);
        hucreAgzi[3]=g.newPixmap("hucre_agzi_04.png", Graphics.PixmapFormat.ARGB8888);
        hucreAgzi[4]=g.newPixmap("hucre_agzi_05.png", Graphics.PixmapFormat.ARGB8888);
        hucreAgzi[5]=g.newPixmap("hucre_agzi_06.png", Graphics.PixmapFormat.ARGB8888);
        hucreAgzi[6]=g.newPixmap("hucre_agzi_07.png", Graphics.PixmapFormat.ARGB8888);
    }

    @Override
    public void update(float deltaTime,boolean oyunuDurdur) {
        // The scale starts at 1, so an unpaused face fades out in about 0.33 s: after 0.2 s it is
        // 1-0.6=0.4. The shared timer is reset only when a fade completes.
        if(!oyunuDurdur&&buyuk_kucuk !=0){
            gecenZamanGorunurlukIcin+=deltaTime;
            buyuk_kucuk =1-(gecenZamanGorunurlukIcin*3);
            if(buyuk_kucuk <=0){
                buyuk_kucuk =0;
                gecenZamanGorunurlukIcin=0;
            }
        }
        if(oyunuDurdur&&buyuk_kucuk !=1){
            gecenZamanGorunurlukIcin+=deltaTime;
            buyuk_kucuk =0+(gecenZamanGorunurlukIcin*3);
            if(buyuk_kucuk >=1){
                buyuk_kucuk =1;
                gecenZamanGorunurlukIcin=0;
            }
        }

        // While hidden at scale 0, the eye and mouth timers are frozen and resume where they
        // stopped.
        if(buyuk_kucuk !=0) {
            gecenZamanGozIcin += deltaTime;
            // Frames change at gozuAcikSuresi, +0.1, +0.2 and +0.3 s, and the last step reopens
            // the eye and restarts the timer. With gozuAcikSuresi 2, a blink starts about every
            // 2.3 s.
            if (gecenZamanGozIcin >= gozuAcikSuresi) {
                hangi_resim = 1;
                if (gecenZamanGozIcin >= gozuAcikSuresi + 0.1f) {
                    hangi_resim = 2;
                }
                if (gecenZamanGozIcin >= gozuAcikSuresi + 0.2f) {
                    hangi_resim = 3;
                }
                if (gecenZamanGozIcin >= gozuAcikSuresi + 0.3f) {
                    hangi_resim = 0;
                    gecenZamanGozIcin = 0;
                }

            }
            gecenZamanAgizIcin+=deltaTime;
            if(gecenZamanAgizIcin>=sonrakiYuzIfadesiicinBeklemeSuresi) {
                // The expression stays fixed until its four cycles end and it is reset to -1.
                if (hangiYuzIfadesi == -1) {
                    hangiYuzIfadesi = rasgele.nextInt(3);
                }

                // Each cycle shows the first mouth for up to 0.3 s and the second up to 0.6 s.
                // Passing 0.6 resets the timer and counts one cycle. After 4 cycles (about 2.4 s)
                // the mouth returns to 0 and a new wait of 3 to 10 s is drawn.
                if (hangiYuzIfadesi == 0) {
                    yuzIfadesiSuresi += deltaTime;
                    if (yuzIfadesiSuresi <= 0.3) {
                        hangi_agiz = 1;
                    } else if (yuzIfadesiSuresi <= 0.6) {
                        hangi_agiz = 2;
                    } else {
                        yuzIfadesiSuresi = 0;
                        yuzIfadesiSayaci++;
                    }
                    if (yuzIfadesiSayaci == 4) {
                        hangi_agiz = 0;
                        yuzIfadesiSayaci = 0;
                        hangiYuzIfadesi = -1;
                        gecenZamanAgizIcin = 0;
                        sonrakiYuzIfadesiicinBeklemeSuresi=(float)(3 + Math.random() * 7);
                    }

                }
                // The blocks for expressions 1 and 2 differ from this one only in their frame
                // pair. After a reset to -1 above, neither of them matches in the same update.
                if (hangiYuzIfadesi == 1) {
                    yuzIfadesiSuresi += deltaTime;
                    if (yuzIfadesiSuresi <= 0.3) {
                        hangi_agiz = 3;
                    } else if (yuzIfadesiSuresi <= 0.6) {
                        hangi_agiz = 4;
                    } else {
                        yuzIfadesiSuresi = 0;
                        yuzIfadesiSayaci++;
                    }
                    if (yuzIfadesiSayaci == 4) {
                        hangi_agiz = 0;
                        yuzIfadesiSayaci = 0;
                        hangiYuzIfadesi = -1;
                        gecenZamanAgizIcin = 0;
                        sonrakiYuzIfadesiicinBeklemeSuresi=(float)(3 + Math.random() * 7);
                    }

                }
                if (hangiYuzIfadesi == 2) {
                    yuzIfadesiSuresi += deltaTime;
                    if (yuzIfadesiSuresi <= 0.3) {
                        hangi_agiz = 5;
                    } else if (yuzIfadesiSuresi <= 0.6) {
                        hangi_agiz = 6;
                    } else {
                        yuzIfadesiSuresi = 0;
                        yuzIfadesiSayaci++;
                    }

                    if (yuzIfadesiSayaci == 4) {
                        hangi_agiz = 0;
                        yuzIfadesiSayaci = 0;
                        hangiYuzIfadesi = -1;
                        gecenZamanAgizIcin = 0;
                        sonrakiYuzIfadesiicinBeklemeSuresi=(float)(3 + Math.random() * 7);
                    }
                }
            }
        }




    }

    @Override
    public void present(Graphics g,boolean oyunuDurdur) {
        // The swap happens in present because that is where a Graphics is at hand. The flag limits
        // it to one load, and no path switches back to the healthy images.
        if(!esasHucre.saglikli&&!sagliksizYuzlerYuklendi){
            hucreGozu[0]=g.newPixmap("hucre_gozu_sagliksiz_01.png", Graphics.PixmapFormat.ARGB8888);
            hucreGozu[1]=g.newPixmap("hucre_gozu_sagliksiz_02.png", Graphics.PixmapFormat.ARGB8888);
            hucreGozu[2]=g.newPixmap("hucre_gozu_sagliksiz_03.png", Graphics.PixmapFormat.ARGB8888);
            hucreGozu[3]=g.newPixmap("hucre_gozu_sagliksiz_04.png", Graphics.PixmapFormat.ARGB8888);

            hucreAgzi[0]=g.newPixmap("hucre_agzi_sagliksiz_01.png", Graphics.PixmapFormat.ARGB8888);
            hucreAgzi[1]=g.newPixmap("hucre_agzi_sagliksiz_02.png", Graphics.PixmapFormat.ARGB8888);
            hucreAgzi[2]=g.newPixmap("hucre_agzi_sagliksiz_03.png", Graphics.PixmapFormat.ARGB8888);
            hucreAgzi[3]=g.newPixmap("hucre_agzi_sagliksiz_04.png", Graphics.PixmapFormat.ARGB8888);
            hucreAgzi[4]=g.newPixmap("hucre_agzi_sagliksiz_05.png", Graphics.PixmapFormat.ARGB8888);
            hucreAgzi[5]=g.newPixmap("hucre_agzi_sagliksiz_06.png", Graphics.PixmapFormat.ARGB8888);
            hucreAgzi[6]=g.newPixmap("hucre_agzi_sagliksiz_07.png", Graphics.PixmapFormat.ARGB8888);

            sagliksizYuzlerYuklendi=true;
        }
        if(buyuk_kucuk !=0) {
            // A slot that yerGosterici reports as taken hides the face unless it is the start of
            // the game.
            if(yerGosterici.kim_var(yer)==-1||esasHucre.oyununBasiMi) {
                g.drawDunyaNesnesiBuyukKucuk(hucreGozu[hangi_resim], x, y, 0, buyuk_kucuk);
                g.drawDunyaNesnesiBuyukKucuk(hucreAgzi[hangi_agiz], x, y, 0, buyuk_kucuk);
            }
        }
    }
}
